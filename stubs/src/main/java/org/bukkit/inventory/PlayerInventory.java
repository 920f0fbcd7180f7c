// Stand-in for Bukkit.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

  private final ItemStack[] contents = new ItemStack[36];

  public ItemStack[] getContents() { return contents; }

  /**
   * Bukkit returns leftovers; this returns nothing.
   */
  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      int slot = Arrays.asList(contents).indexOf(null);
      contents[slot] = item;
      System.out.println("[inventory] " + item + " added");
    }
  }
}
