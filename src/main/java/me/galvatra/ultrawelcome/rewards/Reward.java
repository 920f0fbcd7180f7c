/*
 * Record of what one reward grants; the get methods return its components, and the has checks
 * treat money 0, a null command or message, and an empty item list as nothing to give.
 */
package me.galvatra.ultrawelcome.rewards;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public record Reward(int points, int money, String command, String message, List<ItemStack> items) {

    public int getPoints() {
        return points;
    }

    public int getMoney() {
        return money;
    }

    public String getCommand() {
        return command;
    }

    public String getMessage() {
        return message;
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public boolean hasMoney() {
        return money != 0;
    }

    public boolean hasCommand() {
        return command != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }
}
