/*
 * Writes the given list under "inventories" in "<worldName>.yml", creating the file if needed. The
 * whole sequence runs inside Result.ofCallable, so an IO error becomes an UNKNOWN result, and
 * success yields SUCCESS with a null value.
 */
package me.lordaro.worldinventories.io;

import java.io.File;
import java.util.List;

import me.lordaro.worldinventories.PlayerWorldInventory;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlInventoryWriter implements InventoryWriter {

    private File folder;

    public YamlInventoryWriter(File folder) {
        this.folder = folder;
    }

    @Override
    public Result<Void> save(String worldName, List<PlayerWorldInventory> inventories) {
        File file = new File(folder, worldName + ".yml");
        return Result.ofCallable(() -> {
            if (!file.exists()) file.createNewFile();

            // Loading the existing file first keeps any other top-level keys, so only
            // "inventories" is replaced.
            YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
            yaml.set("inventories", inventories);
            yaml.save(file);
            yaml.load(file);
            return null;
        }, Result.Type.UNKNOWN);
    }
}
