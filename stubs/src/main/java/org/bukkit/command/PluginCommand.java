// Stand-in for Bukkit.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {

  private CommandExecutor executor;
  private TabCompleter tabCompleter;

  public PluginCommand(String name) { super(name, "", "", List.of()); }
  public void setExecutor(CommandExecutor executor) { this.executor = executor; }
  public void setTabCompleter(TabCompleter tabCompleter) { this.tabCompleter = tabCompleter; }
  public boolean execute(CommandSender sender, String commandLabel, String[] args) { return executor.onCommand(sender, this, commandLabel, args); }
  /**
   * A missing completer throws here; Bukkit falls back to player names.
   */
  public List<String> tabComplete(CommandSender sender, String alias, String[] args) { return tabCompleter.onTabComplete(sender, this, alias, args); }
}
