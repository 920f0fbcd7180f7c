/*
 * Static store of welcome points keyed by player UUID string, each entry holding points and the
 * last known name. load must run after UW.I is set and before any other method, since they all use
 * the shared file and data. addPoints writes the whole file at once.
 */
package me.galvatra.ultrawelcome.utils;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import me.galvatra.ultrawelcome.UW;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

// Points and names by player UUID, in the data folder's points.yml.
public class PlayersPts {

    private static File file;
    private static YamlConfiguration data;

    public static void load() {
        file = new File(UW.I.getDataFolder(), "points.yml");
        data = YamlConfiguration.loadConfiguration(file);
    }

    public static int getPoints(OfflinePlayer player) {
        return data.getInt(player.getUniqueId() + ".points", 0);
    }

    public static void addPoints(Player player, int points) {
        String id = player.getUniqueId().toString();
        data.set(id + ".name", player.getName());
        // Adds to the stored total: 3 points plus 1 gives 4, and an unknown player starts from 0.
        data.set(id + ".points", getPoints(player) + points);
        try {
            data.save(file);
        } catch (IOException e) {
            UW.L.severe("Cannot save " + file + ": " + e);
        }
    }

    // Name to points, most points first.
    public static Map<String, Integer> getPoints() {
        Map<String, Integer> top = new LinkedHashMap<>();
        data.getKeys(false).stream().sorted(Comparator.comparingInt(id -> -data.getInt(id + ".points", 0)))
                .forEach(id -> top.put(data.getString(id + ".name"), data.getInt(id + ".points", 0)));
        return top;
    }
}
