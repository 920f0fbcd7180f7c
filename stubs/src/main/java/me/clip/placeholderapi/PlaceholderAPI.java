// Stand-in for PlaceholderAPI.
package me.clip.placeholderapi;

import java.util.regex.*;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {

  public static String setPlaceholders(OfflinePlayer player, String text) {
    return Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text).replaceAll(match -> {
      PlaceholderExpansion expansion = PlaceholderExpansion.REGISTERED.get(match.group(1));
      // A null from onRequest throws here, while PlaceholderAPI keeps the placeholder text.
      return Matcher.quoteReplacement(expansion == null ? match.group() : expansion.onRequest(player, match.group(2)));
    });
  }
}
