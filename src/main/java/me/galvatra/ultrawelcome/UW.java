/*
 * Plug-in entry point that connects the welcome feature to the server. onEnable publishes the
 * instance and logger in static fields, writes and loads the config, and opens the points file. It
 * then hooks an economy through Vault and placeholders through PlaceholderAPI when those plug-ins
 * are present. Next it registers /welcome straight in the command map and /ultrawelcome through
 * plugin.yml. Its join handler acts only on a player's first join: it records them as WelcomeCmd's
 * newest player and fires NewPlayerJoinEvent for other listeners.
 */
package me.galvatra.ultrawelcome;

import java.util.ArrayList;
import java.util.logging.Logger;

import me.galvatra.ultrawelcome.commands.WelcomeCmd;
import me.galvatra.ultrawelcome.placeholders.PlaceholderImpl;
import me.galvatra.ultrawelcome.utils.PlayersPts;
import me.galvatra.ultrawelcome.utils.Util;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UW extends JavaPlugin implements Listener {

    /**
     * Set first in onEnable; Util, PlayersPts and UCmd read these, so none of them works before
     * enable.
     */
    public static UW I;
    public static Logger L;
    public static boolean PAPIEnabled;
    public static boolean vaultEnabled;

    public String welcomePermission;
    public Economy economy;

    public static UW getInstance() {
        return I;
    }

    public static String getPrefix() {
        return I.getConfig().getString("prefix", "");
    }

    @Override
    public void onEnable() {
        I = this;
        L = getLogger();
        saveDefaultConfig();
        reloadConfig();
        // Must come after the assignment of I, because load builds its file path from UW.I.
        PlayersPts.load();

        if (getServer().getPluginManager().getPlugin("Vault") != null)
            economy = getServer().getServicesManager().load(Economy.class);
        vaultEnabled = economy != null;

        PAPIEnabled = getServer().getPluginManager().getPlugin("PlaceholderAPI") != null;
        if (PAPIEnabled) new PlaceholderImpl().register();

        new WelcomeCmd("welcome", new ArrayList<>()).register();
        MainCmd mainCmd = new MainCmd();
        getCommand("ultrawelcome").setExecutor(mainCmd);
        getCommand("ultrawelcome").setTabCompleter(mainCmd);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        welcomePermission = getConfig().getString("welcomePermission");
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (event.getPlayer().hasPlayedBefore()) return;
        WelcomeCmd.newestPlayer = event.getPlayer().getUniqueId();
        getServer().getPluginManager().callEvent(new NewPlayerJoinEvent(event.getPlayer()));
    }

    public String color(String s) {
        return Util.color(s);
    }

    public String getTranslation(String key, String def) {
        // The prefix goes in before colour translation, so & codes inside the prefix are
        // translated too.
        return color(getConfig().getString(key, def).replace("%prefix%", getPrefix()));
    }
}
