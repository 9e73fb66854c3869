// Stand-in for Bukkit's ItemStack: an item type and an amount.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.SerializableAs;

@SerializableAs("ItemStack")
public record ItemStack(String type, int amount) implements ConfigurationSerializable {

    @Override
    public Map<String, Object> serialize() {
        // Always writes amount, whereas Bukkit leaves it out when it is 1.
        return Map.of("type", type, "amount", amount);
    }

    public static ItemStack deserialize(Map<String, Object> map) {
        return new ItemStack((String) map.get("type"), (Integer) map.get("amount"));
    }
}
