/*
 * Maps a Reward to and from one config path with the keys points, money, command, message and
 * items; getRewards loads one reward for each key directly under rewards.
 */
package me.galvatra.ultrawelcome.loader;

import java.util.ArrayList;
import java.util.List;

import me.galvatra.ultrawelcome.rewards.Reward;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

// Items are written as MATERIAL:amount.
public class RewardLoader implements Loader<Reward> {

    @Override
    public Reward load(FileConfiguration config, String path) {
        List<ItemStack> items = new ArrayList<>();
        for (String item : config.getStringList(path + ".items")) {
            String[] parts = item.split(":");
            // For "DIAMOND:2" this gives two diamonds; an entry without a colon, an unknown
            // material or a non-numeric amount throws and aborts the whole load.
            items.add(new ItemStack(Material.valueOf(parts[0]), Integer.parseInt(parts[1])));
        }
        // Missing points or money read as 0, and a missing command or message as null, which the
        // has checks of Reward treat as absent.
        return new Reward(config.getInt(path + ".points", 0), config.getInt(path + ".money", 0),
                config.getString(path + ".command"), config.getString(path + ".message"), items);
    }

    @Override
    public void save(Reward reward, FileConfiguration config, String path) {
        config.set(path + ".points", reward.getPoints());
        config.set(path + ".money", reward.getMoney());
        config.set(path + ".command", reward.getCommand());
        config.set(path + ".message", reward.getMessage());
        config.set(path + ".items", reward.getItems().stream().map(item -> item.getType() + ":" + item.getAmount()).toList());
    }

    public List<Reward> getRewards(FileConfiguration config) {
        List<Reward> rewards = new ArrayList<>();
        if (config.getConfigurationSection("rewards") != null)
            config.getConfigurationSection("rewards").getKeys(false).forEach(key -> rewards.add(load(config, "rewards." + key)));
        return rewards;
    }
}
