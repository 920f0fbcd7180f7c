// Stand-in for PlaceholderAPI.
package me.clip.placeholderapi.expansion;

import java.util.*;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

  public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

  public abstract boolean persist();
  public abstract boolean canRegister();
  public abstract String getIdentifier();
  public abstract String getAuthor();
  public abstract String getVersion();
  public abstract String onRequest(OfflinePlayer player, String params);

  /**
   * Only stores the expansion in the static map under its exact identifier.
   */
  public boolean register() {
    if (canRegister()) REGISTERED.put(getIdentifier(), this);
    return canRegister();
  }
}
