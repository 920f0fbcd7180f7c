// Stand-in for Bukkit.
package org.bukkit.plugin;

public class Plugin {
}
