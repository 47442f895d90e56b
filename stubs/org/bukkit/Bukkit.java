// Stand-in for the Bukkit server and API.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    /**
     * Only exact, case-insensitive names match here, unlike Bukkit, which also matches a name
     * prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * This returns a new manager on each call, unlike Bukkit's single shared one.
     */
    public static PluginManager getPluginManager() {
        return new PluginManager();
    }

    public static CommandSender getConsoleSender() {
        return System.out::println;
    }

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            String[] player = (arg + ":").split(":", -1);
            players.put(player[0], new Player(player[0], player[1]));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).getConstructor().newInstance();
        plugin.enabled = true;
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split("\\s+");
            String label = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
            if (!(getPlayer(words[0]) != null && ((Map<?, ?>) JavaPlugin.description.get("commands")).containsKey(label) && plugin.enabled && plugin.onCommand(getPlayer(words[0]), new Command(label), label, Arrays.copyOfRange(words, 2, words.length)))) {
                System.out.println("Type: <player> /<command> [args]");
            }
        }
    }
}
