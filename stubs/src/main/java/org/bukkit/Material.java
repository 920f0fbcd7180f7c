// Stand-in for Bukkit: a few item types.
package org.bukkit;

public enum Material {
  STONE, DIAMOND
}
