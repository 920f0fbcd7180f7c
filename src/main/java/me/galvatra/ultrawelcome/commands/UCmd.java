/*
 * Base for commands added straight to the server's command map instead of through plugin.yml;
 * subclasses supply the handling, and register() files the command under the plug-in's name as
 * fallback prefix.
 */
package me.galvatra.ultrawelcome.commands;

import java.lang.reflect.Field;
import java.util.List;

import me.galvatra.ultrawelcome.UW;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.PluginIdentifiableCommand;

public abstract class UCmd extends Command implements CommandExecutor, PluginIdentifiableCommand {

    protected UCmd(String name, String description, String usage, List<String> aliases) {
        super(name, description, usage, aliases);
    }

    // The server keeps its command map in a field that the API does not hand out.
    public void register() {
        try {
            Field field = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            ((CommandMap) field.get(Bukkit.getServer())).register(UW.I.getName(), this);
        } catch (ReflectiveOperationException e) {
            // A failure is only logged; the command then stays unknown while enabling goes on.
            UW.L.severe("Cannot register /" + getName() + ": " + e);
        }
    }
}
