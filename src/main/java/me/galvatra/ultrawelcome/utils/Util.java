/*
 * Colour and message helpers: sendMessage fetches a translated, coloured config message through
 * UW, then replaces each placeholder key literally, so values inserted this way keep any & codes
 * untranslated.
 */
package me.galvatra.ultrawelcome.utils;

import java.util.Map;

import me.galvatra.ultrawelcome.UW;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Util {

    public static String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    public static void sendMessage(CommandSender sender, String key, String def) {
        sendMessage(sender, key, def, Map.of());
    }

    public static void sendMessage(CommandSender sender, String key, String def, Map<String, String> placeholders) {
        String msg = UW.I.getTranslation(key, def);
        for (Map.Entry<String, String> entry : placeholders.entrySet()) msg = msg.replace(entry.getKey(), entry.getValue());
        sender.sendMessage(msg);
    }
}
