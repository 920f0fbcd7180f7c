// Stand-in for a Minecraft server: loads the plug-in of plugin.yml and runs the README's lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

  private final CommandMap commandMap = new CommandMap();
  private final PluginManager pluginManager = new PluginManager();
  private final ServicesManager servicesManager = new ServicesManager();
  private final File worldContainer;
  private final JavaPlugin plugin;
  final Map<String, Player> players = new HashMap<>();
  final CommandSender console = message -> System.out.println("[console] " + message);

  /**
   * Bukkit's Server is an interface; here the constructor enables the plug-in, and -Vault or
   * -PlaceholderAPI in leftOut leaves that plug-in out.
   */
  public Server(File worldContainer, String... leftOut) throws ReflectiveOperationException {
    Bukkit.server = this;
    this.worldContainer = worldContainer;
    List<String> left = Arrays.asList(leftOut);
    if (!left.contains("-Vault")) {
      pluginManager.plugins.put("Vault", new Plugin());
      servicesManager.register(Economy.class, new Economy());
    }
    if (!left.contains("-PlaceholderAPI")) pluginManager.plugins.put("PlaceholderAPI", new Plugin());
    PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
    description.getConfigurationSection("commands").getKeys(false).forEach(name -> commandMap.register("", new PluginCommand(name)));
    plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
    plugin.onEnable();
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    Server server = new Server(new File("."), args);
    new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::run);
    server.plugin.onDisable();
  }

  /**
   * Runs one script line, which Bukkit's Server has no counterpart for.
   */
  public void run(String line) {
    String[] words = line.split(" ", 2);
    String rest = words.length > 1 ? words[1] : "";
    switch (words[0]) {
      case "join" -> {
        Player player = players.computeIfAbsent(rest, Player::new);
        player.online = true;
        pluginManager.callEvent(new PlayerJoinEvent(player));
        player.playedBefore = true;
      }
      case "quit" -> player(rest).online = false;
      case "op" -> player(rest).op = true;
      case "fill" -> Arrays.fill(player(rest).getInventory().getContents(), new ItemStack(Material.STONE, 64));
      case "console" -> dispatchCommand(console, rest);
      case "tab" -> {
        String[] tab = rest.split(" /", 2), args = tab[1].split(" ", -1);
        System.out.println("[tab] " + commandMap.getCommand(args[0]).tabComplete(player(tab[0]), args[0], Arrays.copyOfRange(args, 1, args.length)));
      }
      default -> player(words[0]).chat(rest);
    }
  }

  // A name seen in any line but join joins later as one who has played before.
  private Player player(String name) {
    Player player = players.computeIfAbsent(name, Player::new);
    player.playedBefore = true;
    return player;
  }

  public void dispatchCommand(CommandSender sender, String commandLine) {
    String[] args = commandLine.split(" ");
    Command command = commandMap.getCommand(args[0]);
    // Only plugin.yml commands exist here, so /say ends at this line; Bukkit also has built-in
    // commands.
    if (command == null) System.out.println("[server] no plug-in handles /" + commandLine);
    else command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
  }

  public CommandMap getCommandMap() { return commandMap; }
  public PluginManager getPluginManager() { return pluginManager; }
  public ServicesManager getServicesManager() { return servicesManager; }
  public File getWorldContainer() { return worldContainer; }
}
