// Stand-in for Bukkit; also stands for a ConfigurationSection.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  protected Map<String, Object> map = new LinkedHashMap<>();

  public Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    return value;
  }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = map;
    for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
    // Setting null keeps the key; Bukkit removes it.
    section.put(keys[keys.length - 1], value);
  }

  /**
   * deep is ignored, unlike Bukkit, where true also lists nested paths.
   */
  public Set<String> getKeys(boolean deep) { return map.keySet(); }

  public FileConfiguration getConfigurationSection(String path) {
    if (!(get(path) instanceof Map)) return null;
    FileConfiguration section = new FileConfiguration();
    section.map = (Map<String, Object>) get(path);
    return section;
  }

  public String getString(String path) { return getString(path, null); }

  public String getString(String path, String def) {
    Object value = get(path);
    return value == null ? def : value.toString();
  }

  public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }
  public boolean isString(String path) { return get(path) instanceof String; }
  public boolean isList(String path) { return get(path) instanceof List; }
  public List<String> getStringList(String path) { return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of(); }
  public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(map)); }
}
