// Stand-in for Bukkit's YamlConfiguration: dotted paths over nested maps, stored through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration extends FileConfiguration {

    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration yaml = new YamlConfiguration();
        try {
            yaml.load(file);
        } catch (IOException e) {
            // A missing file gives an empty configuration.
        }
        return yaml;
    }

    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            Object data = fromYaml(new Yaml().load(reader));
            // A file whose top level is not a mapping throws ClassCastException here, whereas
            // Bukkit throws InvalidConfigurationException.
            root = data == null ? new LinkedHashMap<>() : (Map<String, Object>) data;
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders are not created here, so a missing folder gives an IOException, whereas
        // Bukkit's save creates them first.
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(toYaml(root), writer);
        }
    }

    /**
     * A null value is stored as a key mapped to null here, whereas Bukkit's set removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) {
        return getList(path, null);
    }

    public List<?> getList(String path, List<?> def) {
        return get(path) instanceof List<?> list ? list : def;
    }

    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSerializable serializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, ConfigurationSerialization.getAlias(value.getClass()));
            map.putAll(serializable.serialize());
            value = map;
        }
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            map.forEach((key, entry) -> copy.put(key, toYaml(entry)));
            return copy;
        }
        return value instanceof List<?> list ? list.stream().map(YamlConfiguration::toYaml).toList() : value;
    }

    private static Object fromYaml(Object value) {
        if (value instanceof List<?> list) {
            ((List<Object>) list).replaceAll(YamlConfiguration::fromYaml);
        }
        if (value instanceof Map<?, ?> map) {
            ((Map<Object, Object>) map).replaceAll((key, entry) -> fromYaml(entry));
            if (map.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)) {
                return ConfigurationSerialization.deserializeObject(map);
            }
        }
        return value;
    }
}
