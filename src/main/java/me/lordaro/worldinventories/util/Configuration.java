/*
 * Builds a YAML configuration from the file with this name plus .yml in the plug-in's data folder.
 * When that file is absent, it first creates the folder and copies in the resource of the same
 * name from the plug-in.
 */
package me.lordaro.worldinventories.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration extends YamlConfiguration {

    public Configuration(JavaPlugin plugin, String name) {
        File file = new File(plugin.getDataFolder(), name + ".yml");
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = plugin.getResource(name + ".yml")) {
                    Files.copy(in, file.toPath());
                }
            }
            load(file);
        } catch (IOException e) {
            // Callers get the IOException as the cause of an UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
