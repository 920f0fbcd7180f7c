// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public class JavaPlugin extends Plugin {

  private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
  private final File dataFolder = new File(getServer().getWorldContainer(), "plugins/" + getName());
  private final File configFile = new File(dataFolder, "config.yml");
  private FileConfiguration config;

  public void onEnable() {}
  public void onDisable() {}
  public String getName() { return description.getName(); }
  public PluginDescriptionFile getDescription() { return description; }
  public Server getServer() { return Bukkit.getServer(); }
  public File getDataFolder() { return dataFolder; }
  public Logger getLogger() { return Logger.getLogger(getName()); }
  public PluginCommand getCommand(String name) { return (PluginCommand) getServer().getCommandMap().getCommand(name); }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * Unlike Bukkit, the jar's config.yml is not attached as defaults, so missing keys read as
   * absent.
   */
  public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

  public void saveDefaultConfig() {
    try {
      dataFolder.mkdirs();
      if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }
}
