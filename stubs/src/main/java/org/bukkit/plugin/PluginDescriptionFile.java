// Stand-in for Bukkit: a plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {

  /**
   * A missing name, version or main gives null here, while Bukkit throws.
   */
  public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(stream); }
  public String getName() { return getString("name"); }
  public String getVersion() { return getString("version"); }
  public String getMain() { return getString("main"); }
}
