// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

  /**
   * Prints instead of dropping.
   */
  public void dropItemNaturally(Location location, ItemStack item) { System.out.println("[world] " + item + " dropped at " + location.where()); }
}
