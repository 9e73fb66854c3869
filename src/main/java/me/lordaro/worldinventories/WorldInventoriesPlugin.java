/*
 * Sets the plugin up on enable: it loads the configuration, registers the serializable inventory
 * type, makes sure an "inventories" folder exists in the data folder, builds the YAML reader and
 * writer over that folder, and registers the world-change listener. The getters hand these objects
 * to the listener, and they return null if called before onEnable.
 */
package me.lordaro.worldinventories;

import java.io.File;

import me.lordaro.worldinventories.io.InventoryReader;
import me.lordaro.worldinventories.io.InventoryWriter;
import me.lordaro.worldinventories.io.YamlInventoryReader;
import me.lordaro.worldinventories.io.YamlInventoryWriter;
import me.lordaro.worldinventories.listener.WorldChangeListener;
import me.lordaro.worldinventories.util.Configuration;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldInventoriesPlugin extends JavaPlugin {

    private InventoryWriter inventorySaver;

    private InventoryReader inventoryReader;

    private Configuration config;

    @Override
    public void onEnable() {
        config = new Configuration(this, "config");
        // Registration must happen before any YAML file is read, so that stored "Inventory"
        // entries load back as PlayerWorldInventory objects.
        ConfigurationSerialization.registerClass(PlayerWorldInventory.class, "Inventory");
        File inventoriesFolder = new File(getDataFolder(), "inventories");
        if (!inventoriesFolder.exists()) {
            inventoriesFolder.mkdirs();
        }
        inventorySaver = new YamlInventoryWriter(inventoriesFolder);
        inventoryReader = new YamlInventoryReader(inventoriesFolder);
        getServer().getPluginManager().registerEvents(new WorldChangeListener(this), this);
    }

    @Override
    public Configuration getConfig() {
        return config;
    }

    public InventoryWriter getInventorySaver() {
        return inventorySaver;
    }

    public InventoryReader getInventoryReader() {
        return inventoryReader;
    }
}
