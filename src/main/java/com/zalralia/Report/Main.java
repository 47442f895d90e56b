/*
 * Handles a /report command in a Bukkit plugin. A player names an online target and a reason, and
 * gets a confirmation. Every online player holding the staff permission receives the report.
 * Message texts and the cooldown length come from the plugin config, with color codes written
 * using '&'. A per-reporter cooldown is kept in memory, and onEnable disables the plugin when the
 * configured cooldown is negative.
 */
package com.zalralia.Report;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Maps a reporter's name to the millisecond time of their last accepted report; entries are
     * only added or overwritten, never removed.
     */
    private HashMap<String, Long> ReportCooldown = new HashMap<>();
    /**
     * Read once when the plugin object is created. A value of 0 lets reports through at once,
     * since the stored time plus zero is never in the future.
     */
    int cooldownSeconds = getConfig().getInt("reportCooldownInSeconds");
    private String staffPermission = "report.see";

    public void onEnable() {
        getConfig().options().copyDefaults(true);
        saveConfig();
        // A negative cooldown turns the plugin off before any report can be served.
        if(cooldownSeconds <= -1) {
            Bukkit.getPluginManager().disablePlugin(this);
            Bukkit.getConsoleSender().sendMessage(" ");
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "           -+=REPORT=+-");
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "There was an issue in the configuration!");
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Please check or reset it!");
            Bukkit.getConsoleSender().sendMessage(" ");
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("report")) {
        // Senders that are not players, such as the console, get no reply.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // At least two arguments are needed: the target and one reason word.
            if (args.length <= 1) {

                    p.sendMessage(ChatColor.RED + "Usage: \"/report <player> <reason> \"");

            } else {
                // Only online players are found; otherwise the unknown-player text is sent with
                // the typed name.
                Player t = Bukkit.getPlayer(args[0]);
                if (t == null) {
                    String unknownMessage = getConfig().getString("unknownPlayerMessage").replace("%PLAYER%", args[0]);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', unknownMessage));
                } else {

                    if (ReportCooldown.containsKey(p.getName())) {
                        // The cooldown is active while the last report time plus cooldownSeconds is
                        // still in the future.
                        if (ReportCooldown.get(p.getName()) + cooldownSeconds * 1000 > System.currentTimeMillis()) {

                            // Elapsed milliseconds come out negative; for example, with cooldownSeconds 90
                            // and 25,400 ms elapsed: -25 + 90 = 65 seconds left.
                            int timeRemaining = (int) (ReportCooldown.get(p.getName()) - System.currentTimeMillis()) / 1000 + cooldownSeconds;


                            // For example, 65 seconds left shows as 1m and 5s, while 45 seconds
                            // shows as just 45s.
                            int minutes = timeRemaining / 60;
                            int seconds = timeRemaining % 60;
                            if (minutes >= 1) {
                                String CooldownMessage = getConfig().getString("reportCooldownMessage").replace("%TIME%", minutes + "m and " + seconds + "s");
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', CooldownMessage));
                            } else if (minutes < 1) {
                                String CooldownMessage = getConfig().getString("reportCooldownMessage").replace("%TIME%", seconds+ "s");
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', CooldownMessage));
                            }
                            return true;
                        }
                    }
                    //Report all players that have permission.
                    String submitedReport = getConfig().getString("reportSentMessage").replaceAll("%TARGET%", t.getName());
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', submitedReport));

                    String reason = "";
                    // Joins every word after the target with a trailing space, so "Bob spam chat"
                    // gives the reason "spam chat ".
                    for (int i = 1; i < args.length; i++) {
                        reason += args[i] + " ";
                    }

                    for (Player all : Bukkit.getOnlinePlayers()) {
                        if (all.hasPermission(staffPermission)) {
                            String reasonMessage = getConfig().getString("reportStaffMessage").replaceAll("%PLAYER%", p.getName()).replace("%REASON%", reason).replaceAll("%TARGET%", t.getName());
                            all.sendMessage(ChatColor.translateAlternateColorCodes('&', reasonMessage));
                        }
                    }
                    // The cooldown starts only after a report is delivered, so usage errors and
                    // unknown targets do not count.
                    ReportCooldown.put(p.getName(), System.currentTimeMillis());
                }
            }
        }
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text.
        return true;
    }
}
