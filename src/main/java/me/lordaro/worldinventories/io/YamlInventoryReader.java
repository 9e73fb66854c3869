/*
 * Reads inventories from "<fileName>.yml" in the given folder, under the key "inventories". A
 * missing file gives an UNKNOWN result with no value; otherwise the YAML is loaded and the list is
 * fetched inside Result.ofCallable.
 */
package me.lordaro.worldinventories.io;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.lordaro.worldinventories.PlayerWorldInventory;

import org.bukkit.configuration.file.YamlConfiguration;

public class YamlInventoryReader implements InventoryReader {

    private File folder;

    public YamlInventoryReader(File folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Result<List<PlayerWorldInventory>> read(String fileName) {
        File file = new File(folder, fileName + ".yml");
        // A missing file means nothing is stored yet, and the listener answers this UNKNOWN result
        // by writing a fresh list.
        if (!file.exists()) {
            return Result.immediateEmpty();
        }

        // The list cast is unchecked and erased at runtime, so the cast itself cannot throw inside
        // the callable.
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // When the key is absent, getList gives an empty list.
        // Failures are also reported as UNKNOWN.
        return Result.ofCallable(() -> (List<PlayerWorldInventory>) yaml.getList("inventories", new ArrayList<>()), Result.Type.UNKNOWN);
    }
}
