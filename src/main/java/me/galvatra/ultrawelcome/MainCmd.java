/*
 * Handles the plugin's main command: with no arguments it prints credit and version lines,
 * "reload" or "rl" reloads the configuration for permitted senders, and anything else prints only
 * the version line, while tab completion suggests reload only to permitted senders.
 */
package me.galvatra.ultrawelcome;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class MainCmd implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length == 0){
            sender.sendMessage(UW.getInstance().color("&c&lULTRA&6&lWELCOME &7| Developed by &a&lNovaDev"));
            sender.sendMessage(UW.getInstance().color("&c&lULTRA&6&lWELCOME &7| Version &a&l1.0"));
        } else if(args.length == 1 && (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl"))){
            if(sender.hasPermission("ultrawelcome.reload")){
                // The reload runs before the reply is fetched, so the reply is read after the
                // configuration changes.
                UW.getInstance().reloadConfig();
                sender.sendMessage(UW.getInstance().getTranslation("reloaded", "%prefix% &a&lConfiguration has been reloaded !"));
            } else {
                sender.sendMessage(UW.getInstance().getTranslation("no_permission", "%prefix% &eYou haven't the permission to do that !"));
            }
        } else {
            sender.sendMessage(UW.getInstance().color("&c&lULTRA&6&lWELCOME &7| Version &a&l1.0"));
        }
        // Returning true in every branch means Bukkit never shows the command's usage text, even
        // for unknown arguments.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> options = new ArrayList<>();
        // The suggestion ignores args, so reload is offered at every argument position, and
        // senders without permission get an empty list.
        if(sender.hasPermission("ultrawelcome.reload"))
            options.add("reload");
        return options;
    }
}
