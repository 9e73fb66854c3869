// Stand-in for Bukkit's Server: loads a plug-in jar, keeps players and worlds, and takes console commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    private final Map<String, World> worlds = new HashMap<>();

    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.enable(server, new File("plugins", (String) description.get("name")));
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
        Scanner console = new Scanner(System.in);
        String line;
        while (console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")) {
            server.dispatchCommand(line);
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Creates a world for any unknown name, whereas Bukkit returns null for a world that is not
     * loaded.
     */
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /**
     * Any name yields a player, placed in world on first use, whereas Bukkit returns null for a
     * player who is not online.
     */
    public Player getPlayer(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, getWorld("world")));
    }

    /**
     * Bukkit's dispatchCommand also takes a sender and returns a boolean.
     */
    public void dispatchCommand(String line) {
        String[] args = line.split("\\s+");
        try {
            Player player = getPlayer(args[1]);
            switch (args[0]) {
                case "give" -> player.getInventory().setItem(Integer.parseInt(args[2]), new ItemStack(args[3], Integer.parseInt(args[4])));
                case "tp" -> {
                    World from = player.getWorld();
                    player.setWorld(getWorld(args[2]));
                    if (from != player.getWorld()) {
                        pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
                    }
                }
                case "inv" -> {
                    System.out.println(args[1] + " is in " + player.getWorld().getName());
                    ItemStack[] items = player.getInventory().getContents();
                    for (int slot = 0; slot < items.length; slot++) {
                        if (items[slot] != null) {
                            System.out.println("  slot " + slot + ": " + items[slot].type() + " x" + items[slot].amount());
                        }
                    }
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Usage: give <player> <slot> <item> <amount> | tp <player> <world> | inv <player> | stop");
        }
    }
}
