// Stand-in for Bukkit's ConfigurationSerialization: maps aliases to classes and back.
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSerialization {

    public static final String SERIALIZED_TYPE_KEY = "==";

    private static final Map<String, Class<?>> classes = new HashMap<>();

    static {
        registerClass(ItemStack.class, getAlias(ItemStack.class));
    }

    public static void registerClass(Class<? extends ConfigurationSerializable> type, String alias) {
        classes.put(alias, type);
    }

    public static String getAlias(Class<?> type) {
        SerializableAs as = type.getAnnotation(SerializableAs.class);
        return as == null ? type.getName() : as.value();
    }

    public static Object deserializeObject(Map<?, ?> map) {
        try {
            // An alias with no registered class throws NullPointerException here, whereas Bukkit
            // throws IllegalArgumentException.
            return classes.get(map.get(SERIALIZED_TYPE_KEY)).getMethod("deserialize", Map.class).invoke(null, map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot deserialize " + map, e);
        }
    }
}
