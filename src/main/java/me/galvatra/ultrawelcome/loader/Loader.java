/*
 * Contract to load a T from, and save one to, a config path.
 */
package me.galvatra.ultrawelcome.loader;

import org.bukkit.configuration.file.FileConfiguration;

public interface Loader<T> {

    T load(FileConfiguration config, String path);

    void save(T object, FileConfiguration config, String path);
}
