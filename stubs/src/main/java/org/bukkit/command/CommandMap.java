// Stand-in for Bukkit.
package org.bukkit.command;

import java.util.*;

public class CommandMap {

  private final Map<String, Command> commands = new HashMap<>();

  /**
   * Prefix ignored; Bukkit adds prefix:name.
   */
  public void register(String fallbackPrefix, Command command) { commands.put(command.getName(), command); }

  public Command getCommand(String name) { return commands.get(name); }
}
