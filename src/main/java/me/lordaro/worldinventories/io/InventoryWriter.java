/*
 * Stores a list of inventories under a world name and reports the outcome as a Result.
 */
package me.lordaro.worldinventories.io;

import java.util.List;

import me.lordaro.worldinventories.PlayerWorldInventory;

public interface InventoryWriter {

    Result<Void> save(String worldName, List<PlayerWorldInventory> inventories);

}
