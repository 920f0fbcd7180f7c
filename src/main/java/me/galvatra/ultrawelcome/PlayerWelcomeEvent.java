/*
 * Cancellable Bukkit event that pairs a player with a new player, so listeners can read both and
 * set a cancelled flag that the code firing the event can check through isCancelled.
 */
package me.galvatra.ultrawelcome;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerWelcomeEvent extends Event implements Cancellable {
    /**
     * One static handler list serves every instance, and both getHandlers and getHandlerList
     * return it, as Bukkit requires.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;
    private final Player newPlayer;
    /**
     * Starts false and changes only when setCancelled is called.
     */
    private boolean cancelled;

    public PlayerWelcomeEvent(Player player, Player newPlayer) {
        this.player = player;
        this.newPlayer = newPlayer;
    }

    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }

    public Player getPlayer() {
        return player;
    }

    public Player getNewPlayer() {
        return newPlayer;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
