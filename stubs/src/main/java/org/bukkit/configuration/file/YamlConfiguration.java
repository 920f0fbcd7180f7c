// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader reader = new FileReader(file)) {
      // Malformed YAML throws here, while Bukkit logs it and returns an empty configuration.
      config.map = Objects.requireNonNullElse(new Yaml().load(reader), config.map);
    } catch (IOException e) {
      // a missing file gives an empty configuration
    }
    return config;
  }
}
