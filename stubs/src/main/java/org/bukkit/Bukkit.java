// Stand-in for Bukkit.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {

  static Server server;

  public static Server getServer() { return server; }

  public static Player getPlayer(UUID id) {
    Player player = (Player) getOfflinePlayer(id);
    return player != null && player.isOnline() ? player : null;
  }

  /**
   * Unknown ids give null; Bukkit always returns an offline player.
   */
  public static OfflinePlayer getOfflinePlayer(UUID id) { return server.players.values().stream().filter(p -> p.getUniqueId().equals(id)).findAny().orElse(null); }
  public static CommandSender getConsoleSender() { return server.console; }
  public static void dispatchCommand(CommandSender sender, String commandLine) { server.dispatchCommand(sender, commandLine); }
}
