// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer {

  private final String name;
  private final PlayerInventory inventory = new PlayerInventory();
  public boolean online, op, playedBefore;

  public Player(String name) { this.name = name; }
  public String getName() { return name; }
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
  public boolean isOnline() { return online; }
  public boolean hasPlayedBefore() { return playedBefore; }
  /**
   * Returns op alone; Bukkit weighs each permission's default and attachments.
   */
  public boolean hasPermission(String permission) { return op; }
  public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

  /**
   * Fires no chat events, unlike Bukkit.
   */
  public void chat(String message) {
    if (message.startsWith("/")) Bukkit.dispatchCommand(this, message.substring(1));
    else System.out.println("[chat] <" + name + "> " + message);
  }

  public World getWorld() { return new World(); }
  public Location getLocation() { return new Location(name + "'s feet"); }
  public PlayerInventory getInventory() { return inventory; }
}
