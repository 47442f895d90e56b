// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.*;

public abstract class JavaPlugin {
    public static final Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Path file = Path.of("plugins", (String) description.get("name"), "config.yml");
    private FileConfiguration config;
    public boolean enabled;

    /**
     * This is abstract here, while Bukkit's JavaPlugin gives an empty default.
     */
    public abstract void onEnable();

    /**
     * Bukkit's default returns false instead.
     */
    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                config = new FileConfiguration();
                config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
                if (Files.exists(file)) {
                    config.values = new Yaml().load(Files.readString(file));
                }
            }
            return config;
        } catch (IOException e) {
            // Bukkit logs this failure instead of throwing.
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml(options).dump(getConfig().values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
