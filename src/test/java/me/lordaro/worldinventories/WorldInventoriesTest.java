/*
 * Drives the plug-in end to end through the stub server and checks the results. The start helper
 * enables the plug-in on a temporary data folder and replays console commands. The tests then
 * check players' inventory slots and the YAML files written under inventories in that folder. They
 * cover per-world inventories, reloading after a second enable on the same folder, worlds shared
 * through config.yml, and the rules of Result and YamlInventoryReader.
 */
package me.lordaro.worldinventories;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import me.lordaro.worldinventories.io.Result;
import me.lordaro.worldinventories.io.YamlInventoryReader;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldInventoriesTest {

    @TempDir
    File dir;

    /**
     * Each call builds a new Server over the same dir, so calling it twice acts as a restart:
     * memory is fresh and only the plug-in's files carry over.
     */
    private Server start(String... commands) {
        Server server = new Server();
        new WorldInventoriesPlugin().enable(server, dir);
        for (String command : commands) {
            server.dispatchCommand(command);
        }
        return server;
    }

    private ItemStack[] inventory(Server server, String player) {
        return server.getPlayer(player).getInventory().getContents();
    }

    @Test
    void eachWorldKeepsItsOwnInventoryInItsSlots() throws IOException {
        Server server = start("give alice 0 stone 5", "give alice 5 diamond 2");
        // The file already exists but is empty before alice leaves world, and the asserts below
        // expect it to hold her inventory afterwards.
        new File(dir, "inventories/world.yml").createNewFile();
        server.dispatchCommand("tp alice world_the_end");
        ItemStack[] items = inventory(server, "alice");
        assertTrue(new File(dir, "config.yml").exists());
        // world_the_end has no stored inventory here, so all 36 slots arrive empty.
        assertArrayEquals(new ItemStack[36], items);
        // The returned array is reused as the expected contents of world: slot 0 holds stone x5,
        // slot 5 holds diamond x2, and every other slot is null.
        items[0] = new ItemStack("stone", 5);
        items[5] = new ItemStack("diamond", 2);
        YamlConfiguration stored = YamlConfiguration.loadConfiguration(new File(dir, "inventories/world.yml"));
        // The first entry of the inventories list in world.yml must deserialize to a
        // PlayerWorldInventory with exactly those slots.
        assertArrayEquals(items, ((PlayerWorldInventory) stored.getList("inventories").get(0)).getItems());
        server.dispatchCommand("tp alice world");
        // Going back to world restores the same items in the same slots.
        assertArrayEquals(items, inventory(server, "alice"));
    }

    @Test
    void storedInventoriesOutlastARestart() {
        // The stick and apples are given in world_nether, so they must be stored when each player
        // moves back to world.
        start("tp alice world_nether", "give alice 0 stick 1", "tp alice world",
                "tp bob world_nether", "give bob 1 apple 3", "tp bob world");
        // A fresh server over the same folder must load them again when both players re-enter
        // world_nether.
        Server server = start("tp alice world_nether", "tp bob world_nether");
        assertEquals(new ItemStack("stick", 1), inventory(server, "alice")[0]);
        assertEquals(new ItemStack("apple", 3), inventory(server, "bob")[1]);
    }

    @Test
    void linkedWorldsShareOneInventory() throws IOException {
        // world_the_end points to world_nether, which points to world, and the test expects
        // world_the_end to show world's inventory.
        Files.writeString(new File(dir, "config.yml").toPath(), "share:\n  world_nether: world\n  world_the_end: world_nether\n");
        Server server = start("give alice 0 stone 5", "tp alice world_the_end");
        assertEquals(new ItemStack("stone", 5), inventory(server, "alice")[0]);
        server.dispatchCommand("tp alice world_other");
        // world_other is not listed under share, so it gets its own empty inventory.
        assertArrayEquals(new ItemStack[36], inventory(server, "alice"));
    }

    @Test
    void resultAndReaderRules() {
        // A callable that throws, given the ERROR type, yields ERROR and passes the IOException to
        // executeIfError.
        Result<Object> failed = Result.ofCallable(() -> {
            throw new IOException("broken");
        }, Result.Type.ERROR);
        Throwable[] error = new Throwable[1];
        failed.executeIfError(e -> error[0] = e);
        assertEquals(Result.Type.ERROR, failed.getType());
        assertInstanceOf(IOException.class, error[0]);
        boolean[] ran = new boolean[1];
        // A callable that returns null must not run executeIfSuccess.
        Result.ofCallable(() -> null, Result.Type.ERROR).executeIfSuccess(value -> ran[0] = true);
        assertFalse(ran[0]);
        // Reading the key missing, with nothing stored under dir, reports UNKNOWN rather than
        // ERROR.
        assertEquals(Result.Type.UNKNOWN, new YamlInventoryReader(dir).read("missing").getType());
    }
}
