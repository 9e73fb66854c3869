// Stand-in for Bukkit's Player: an offline-mode player with a world and an inventory.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player {

    private final UUID uuid;

    private final PlayerInventory inventory = new PlayerInventory();

    private World world;

    public Player(String name, World world) {
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.world = world;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Bukkit's Player has no such setter; it changes world by teleporting.
     */
    public void setWorld(World world) {
        this.world = world;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
