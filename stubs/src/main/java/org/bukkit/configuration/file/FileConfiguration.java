// Stand-in for Bukkit's FileConfiguration: a configuration kept in a file.
package org.bukkit.configuration.file;

public abstract class FileConfiguration {
}
