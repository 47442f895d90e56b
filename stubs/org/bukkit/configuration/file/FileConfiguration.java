// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    public Map<String, Object> values = new LinkedHashMap<>(), defaults;

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        if (copy) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    /**
     * A missing or non-integer value throws here, while Bukkit returns the default or 0.
     */
    public int getInt(String path) {
        return (int) values.getOrDefault(path, defaults.get(path));
    }

    public String getString(String path) {
        return (String) values.getOrDefault(path, defaults.get(path));
    }
}
