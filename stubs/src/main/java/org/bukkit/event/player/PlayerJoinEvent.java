// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class PlayerJoinEvent extends Event {

  private static final HandlerList HANDLERS = new HandlerList();
  /**
   * Carries only the player, without Bukkit's join message.
   */
  private final Player player;

  public PlayerJoinEvent(Player player) { this.player = player; }
  public Player getPlayer() { return player; }
  public static HandlerList getHandlerList() { return HANDLERS; }
}
