/*
 * Loads the inventories stored under one file name, wrapped in a Result.
 */
package me.lordaro.worldinventories.io;

import java.util.List;

import me.lordaro.worldinventories.PlayerWorldInventory;

public interface InventoryReader {

    Result<List<PlayerWorldInventory>> read(String fileName);

}
