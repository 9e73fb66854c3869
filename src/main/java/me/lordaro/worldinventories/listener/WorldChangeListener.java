/*
 * On each world change, stores the player's current inventory under the group of the world left,
 * clears the player's inventory, then restores the player's entry stored under the group of the
 * world entered. Groups come from getParent, which follows "share.<world>" config entries so that
 * shared worlds resolve to one file name.
 */
package me.lordaro.worldinventories.listener;

import java.util.ArrayList;
import java.util.Collections;

import me.lordaro.worldinventories.PlayerWorldInventory;
import me.lordaro.worldinventories.WorldInventoriesPlugin;
import me.lordaro.worldinventories.io.Result;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChangeListener implements Listener {

    private WorldInventoriesPlugin plugin;

    public WorldChangeListener(WorldInventoriesPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent event) {
        Player player = event.getPlayer();
        World from = event.getFrom();
        World to = player.getWorld();
        String fromParent = this.getParent(from.getName());
        String toParent = this.getParent(to.getName());

        // With share.world_nether set to world, moving from world_nether to world resolves both
        // sides to "world", so the inventory is saved to world.yml and read straight back, and the
        // player keeps it.
        plugin.getInventoryReader().read(fromParent).executeIfSuccess(list -> {
            // Replace any previously stored inventory of this player
            list.removeIf(inventory -> inventory.getPlayer().equals(player.getUniqueId()));
            list.add(PlayerWorldInventory.create(player));
            plugin.getInventorySaver().save(fromParent, list);
        }).executeIf(Result.Type.UNKNOWN, () -> {
            plugin.getInventorySaver().save(fromParent, new ArrayList<>(Collections.singletonList(PlayerWorldInventory.create(player))));
        });

        // Clearing before loading means a player with no stored entry in the destination group
        // arrives with an empty inventory.
        player.getInventory().clear();

        // Only the first entry matching the player's UUID is applied.
        plugin.getInventoryReader().read(toParent).executeIfSuccess(list -> {
            for (PlayerWorldInventory inventory : list) {
                if (inventory.getPlayer().equals(player.getUniqueId())) {
                    player.getInventory().setContents(inventory.getItems());
                    break;
                }
            }
        });
    }

    // Follows the "share" mappings to the world whose inventories are used
    private String getParent(String worldName) {
        // With share.a set to b and share.b set to c, getParent("a") returns "c"; a world with no
        // entry maps to itself.
        if (!plugin.getConfig().contains("share." + worldName)) return worldName;
        return getParent(plugin.getConfig().getString("share." + worldName));
    }
}
