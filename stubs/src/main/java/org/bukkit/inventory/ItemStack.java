// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int getAmount) {

  /**
   * Bukkit prints ItemStack{TYPE x amount} instead.
   */
  @Override
  public String toString() { return getAmount + " " + getType; }
}
