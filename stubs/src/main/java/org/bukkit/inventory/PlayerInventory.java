// Stand-in for Bukkit's PlayerInventory: 36 slots, null for an empty one.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

    private ItemStack[] items = new ItemStack[36];

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        // Longer arrays are cut to 36 here, whereas Bukkit throws IllegalArgumentException.
        items = Arrays.copyOf(contents, items.length);
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
