// Stand-in for Vault: balances kept in memory for one run.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.OfflinePlayer;

public class Economy {

  private final Map<String, Double> balances = new HashMap<>();

  public void depositPlayer(OfflinePlayer player, double amount) {
    double balance = balances.merge(player.getName(), amount, Double::sum);
    System.out.println("[economy] " + player.getName() + " +" + amount + ", balance " + balance);
  }
}
