/*
 * Custom Bukkit event that carries one player to listeners registered for it; it cannot be
 * cancelled.
 */
package me.galvatra.ultrawelcome;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NewPlayerJoinEvent extends Event {
    /**
     * Bukkit requires the static getHandlerList alongside getHandlers, and both return this shared
     * list.
     */
    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;

    public NewPlayerJoinEvent(Player player) {
        this.player = player;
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
}
