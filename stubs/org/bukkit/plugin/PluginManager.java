// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public void disablePlugin(JavaPlugin plugin) {
        // This only clears the flag, while Bukkit also calls onDisable.
        plugin.enabled = false;
    }
}
