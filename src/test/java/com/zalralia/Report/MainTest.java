/*
 * Runs the plugin end to end through the server in Bukkit.main: each test writes a cooldown into
 * plugins/Report/config.yml, feeds chat lines on standard input, captures standard output, and
 * then checks the player messages and the config file the plugin saved. Section signs in the
 * output become ampersands so the expected strings stay readable.
 */
package com.zalralia.Report;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    private final Path config = Path.of("plugins/Report/config.yml");
    private String saved;

    /**
     * The players are Alice and Bob, who have an empty permission, and Mod, who holds report.see.
     * The config is deleted after the run, so each call starts from a file that holds only the
     * cooldown.
     */
    private String run(int cooldown, String lines) throws Exception {
        Files.createDirectories(config.getParent());
        Files.writeString(config, "reportCooldownInSeconds: " + cooldown);
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(new String[] {"Alice", "Bob", "Mod:report.see"});
        System.setOut(stdout);
        saved = Files.readString(config);
        Files.delete(config);
        return out.toString("UTF-8").replace('\u00a7', '&');
    }

    @Test
    public void enableCopiesDefaults() throws Exception {
        run(7, "");
        assertTrue(saved.startsWith("reportCooldownInSeconds: 7\n"));
        // The saved file keeps the written cooldown first and adds the remaining default keys, for
        // five lines in all.
        assertEquals(5, saved.split("\n").length);
    }

    @Test
    public void negativeCooldownDisables() throws Exception {
        String out = run(-1, "Alice /report Bob x\n");
        assertTrue(out.contains("issue in the configuration"));
        assertFalse(out.contains("[to "));
    }

    @Test
    public void reportReachesStaffOnly() throws Exception {
        assertTrue(run(0, "Alice /report Bob is griefing\nAlice /report Bob x\n").endsWith("sent.\n[to Mod] &cAlice reported Bob: is griefing \n[to Alice] &aYour report against Bob was sent.\n[to Mod] &cAlice reported Bob: x \n"));
    }

    @Test
    public void cooldownRefuses() throws Exception {
        String twice = "Alice /report Bob x\n".repeat(2);
        // 3690 s is shown as 61m and 30s, so minutes are not folded into hours.
        assertTrue(run(3690, twice).endsWith("x \n[to Alice] &cYou can report again in 61m and 30s.\n"));
        assertTrue(run(30, twice).endsWith("in 30s.\n"));
    }

    @Test
    public void usageAndUnknownSkipCooldown() throws Exception {
        String out = run(60, "Alice /report Bob\nAlice /report Carl x\nAlice /report Bob x\n");
        assertTrue(out.startsWith("[to Alice] &cUsage: \"/report <player> <reason> \"\n[to Alice] &cCarl is not online.\n"));
        assertTrue(out.endsWith("Bob: x \n"));
    }
}
