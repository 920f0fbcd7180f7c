/*
 * Exposes PlaceholderAPI placeholders under the ultrawelcome identifier. latestPlayer gives the
 * name of the newest player tracked by the welcome command, and points gives the requesting
 * player's welcome points. persist returning true keeps the expansion registered when
 * PlaceholderAPI reloads.
 */
package me.galvatra.ultrawelcome.placeholders;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.galvatra.ultrawelcome.UW;
import me.galvatra.ultrawelcome.commands.WelcomeCmd;
import me.galvatra.ultrawelcome.utils.PlayersPts;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class PlaceholderImpl extends PlaceholderExpansion {

    @Override
    public boolean persist() {
        return true;
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public String getIdentifier() {
        return "ultrawelcome";
    }

    @Override
    public String getAuthor() {
        return "ExampleDev";
    }

    @Override
    public String getVersion() {
        return UW.I.getDescription().getVersion();
    }

    @Override
    public String onRequest(OfflinePlayer p, String id) {

        // A request without a player yields an empty string, even for latestPlayer, which does not
        // otherwise use the player.
        if (p == null) return "";

        // Identifiers match case-insensitively, and unknown ones fall through to an empty string.
        if (id.equalsIgnoreCase("latestPlayer")) {

            if (WelcomeCmd.newestPlayer == null) return "";
            return Bukkit.getOfflinePlayer(WelcomeCmd.newestPlayer).getName();

        } else if (id.equalsIgnoreCase("points")) {

            return String.valueOf(PlayersPts.getPoints(p));
        }

        return "";
    }
}
