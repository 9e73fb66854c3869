/*
 * Holds one player's inventory contents keyed by the player's UUID and converts it to and from the
 * map form used by Bukkit configuration serialization. create snapshots a live player's inventory,
 * serialize writes the UUID as a string under "uuid" and the items as a list under "items", and
 * the map constructor, deserialize and valueOf rebuild the object from those same two keys.
 */
package me.lordaro.worldinventories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.SerializableAs;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The alias "Inventory" must match the name registered in the plugin's onEnable, or saved entries
 * cannot be rebuilt on load.
 */
@SerializableAs("Inventory")
public class PlayerWorldInventory implements ConfigurationSerializable {

    private UUID player;

    private ItemStack[] items;

    /**
     * Stores the array reference as given.
     */
    public PlayerWorldInventory(UUID player, ItemStack[] items) {
        this.player = player;
        this.items = items;
    }

    public PlayerWorldInventory(Map<String, Object> args) {
        // A missing "uuid" key makes args.get return null, so toString throws a
        // NullPointerException.
        this.player = UUID.fromString(args.get("uuid").toString());
        this.items = ((List<ItemStack>) args.get("items")).toArray(new ItemStack[0]);
    }

    public UUID getPlayer() {
        return player;
    }

    public ItemStack[] getItems() {
        return items;
    }

    public void setItems(ItemStack[] items) {
        this.items = items;
    }

    public static PlayerWorldInventory create(Player player) {
        return new PlayerWorldInventory(player.getUniqueId(), player.getInventory().getContents());
    }

    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", player.toString());
        // The list keeps every slot, so empty slots stay as null entries and the array length is
        // kept when rebuilt.
        map.put("items", new ArrayList<>(Arrays.asList(items)));
        return map;
    }

    public static PlayerWorldInventory deserialize(Map<String, Object> args) {
        return new PlayerWorldInventory(args);
    }

    public static PlayerWorldInventory valueOf(Map<String, Object> args) {
        return new PlayerWorldInventory(args);
    }
}
