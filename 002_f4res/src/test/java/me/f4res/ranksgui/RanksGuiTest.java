/*
 * Tests a rank menu plugin on one shared server, driving it through player commands and clicks.
 * Typing /setrank with an online target opens a main window of three papers. The staff and general
 * papers open windows of chests, one per rank in that config section; clicking a chest makes the
 * clicker issue that rank's command for the target and closes the window, and an arrow leads back
 * to the main window. The Issued listener collects every issued command in ISSUED, so tests
 * compare its newest entry, and expected titles, names and commands are built from config.yml with
 * colour codes translated. Every test uses its own player names because all of them share the
 * server.
 */
package me.f4res.ranksgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/** Drives the plugin as the console does; plugin classes live in their own loader, so expectations come from config.yml. */
class RanksGuiTest {
    /**
     * Started once when the class loads and shared by every test, so players and open windows from
     * one test stay around in the others.
     */
    static final Server SERVER = Server.start(new File("../classes"));
    /**
     * Read from the build output, not from a data folder, so the expectations are the texts the
     * plugin ships with.
     */
    static final FileConfiguration CONFIG = YamlConfiguration.loadConfiguration(new File("../classes/config.yml"));
    /**
     * Never cleared, so tests look only at its last entry, written by the command they just
     * caused.
     */
    static final List<String> ISSUED = new ArrayList<>();

    /** Records each command line a player issues, as "NAME /line". */
    public static class Issued implements Listener {
        @EventHandler
        public void onCommand(PlayerCommandPreprocessEvent e) {
            // Entries look like "First /rank command": the issuer's name, a space, then the full
            // line with its slash.
            ISSUED.add(e.getPlayer().getName() + " " + e.getMessage());
        }
    }

    static {
        // Registering a listener needs an owning plugin; the one behind /setrank is taken from the
        // server because its class is not reachable here.
        SERVER.getPluginManager().registerEvents(new Issued(), SERVER.getPluginCommand("setrank").getPlugin());
    }

    static String text(String path) {
        // Translates '&' codes so the text matches what the plugin shows; a missing path makes
        // getString return null and this throw.
        return ChatColor.translateAlternateColorCodes('&', CONFIG.getString(path));
    }

    static String last(CraftPlayer p) {
        // Throws IndexOutOfBoundsException if the player has received no message yet.
        return p.getMessages().get(p.getMessages().size() - 1);
    }

    static Sound lastSound(CraftPlayer p) {
        // Like last, but for sounds played to the player; fails if none was played.
        return p.getSounds().get(p.getSounds().size() - 1);
    }

    /** The names of the items of that type in the window, in slot order. */
    static List<String> names(Inventory w, Material type) {
        List<String> names = new ArrayList<>();
        for (int slot = 0; slot < w.getSize(); slot++) {
            // Empty slots are null and skipped, as are items of another material.
            if (w.getItem(slot) != null && w.getItem(slot).getType() == type) {
                names.add(w.getItem(slot).getItemMeta().getDisplayName());
            }
        }
        return names;
    }

    static int slotOf(Inventory w, Material type, String name) {
        for (int slot = 0; slot < w.getSize(); slot++) {
            // A null name matches any item of the material, which lets the arrow be found whatever
            // its name.
            if (w.getItem(slot) != null && w.getItem(slot).getType() == type
                    && (name == null || name.equals(w.getItem(slot).getItemMeta().getDisplayName()))) {
                // The first matching slot wins, so with duplicate names only the lowest slot is
                // ever clicked.
                return slot;
            }
        }
        // Fails the test with the material, name and window title, rather than returning a slot
        // that would click nothing.
        throw new AssertionError("no " + type + " " + name + " in " + w.getName());
    }

    /** What the server reports as errors while the action runs. */
    static String errors(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        // Autoflush is on so that everything printed reaches the buffer before it is read.
        System.setErr(new PrintStream(reported, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a failing action cannot leave System.err captured for the
            // tests that follow.
            System.setErr(err);
        }
        return reported.toString();
    }

    /** A player with the permission and an online target; the player opens the menu for the target. */
    static CraftPlayer menu(String name, String target) {
        // The target joins first so it is online when /setrank looks for it.
        SERVER.join(target, false);
        CraftPlayer p = SERVER.join(name, false, "ranksgui.use");
        p.chat("/setrank " + target);
        return p;
    }

    @Test
    void commandErrors() {
        CraftPlayer p = SERVER.join("Err", false);
        String prefix = text("prefix");
        // Counted before the attempts so the check below can demand exactly one reply per command.
        int before = p.getMessages().size();
        p.chat("/setrank Err");
        // Without ranksgui.use the reply is the configured no-permission text with %prefix% filled
        // in.
        assertEquals(text("messages.no-permission").replace("%prefix%", prefix), last(p));
        p.addPermission("ranksgui.use");
        p.chat("/setrank");
        // With no argument only the prefix and a mention of /setrank are checked, not the exact
        // wording.
        assertTrue(last(p).startsWith(prefix) && last(p).contains("/setrank"), last(p));
        p.chat("/setrank Nobody");
        // An unknown target gets a prefixed reply naming that target.
        assertTrue(last(p).startsWith(prefix) && last(p).contains("Nobody"), last(p));
        assertEquals(before + 3, p.getMessages().size());
        // None of the three attempts may open a window.
        assertNull(p.getOpenWindow());
    }

    @Test
    void commandOpensMainWindow() {
        Inventory w = menu("Cmd", "CmdTarget").getOpenWindow();
        assertEquals(text("menu.main-title"), w.getName());
        // The main window has 36 slots.
        assertEquals(36, w.getSize());
        // Papers are listed in slot order: the target paper with %player% filled in, then staff,
        // then general.
        assertEquals(List.of(text("menu.target-paper").replace("%player%", "CmdTarget"), text("menu.staff-paper"),
                text("menu.general-paper")), names(w, Material.PAPER));
    }

    @Test
    void mainWindowPapers() {
        CraftPlayer p = menu("Main", "MainTarget");
        Inventory main = p.getOpenWindow();
        p.click(slotOf(main, Material.PAPER, text("menu.target-paper").replace("%player%", "MainTarget")));
        // The target paper opens nothing; the same window stays open and only the sound shows the
        // click was handled.
        assertSame(main, p.getOpenWindow());
        assertEquals(Sound.ENDERMAN_TELEPORT, lastSound(p));
        p.click(slotOf(main, Material.PAPER, text("menu.staff-paper")));
        assertEquals(text("menu.staff-title"), p.getOpenWindow().getName());
        assertEquals(Sound.NOTE_BASS, lastSound(p));
        // main is still the earlier window object; keeping three papers means the click did not
        // take the item out.
        assertEquals(3, names(main, Material.PAPER).size(), "a clicked paper was taken");
        // The staff window replaced the main one, so the menu is reopened before trying the
        // general paper.
        p.chat("/setrank MainTarget");
        main = p.getOpenWindow();
        p.click(slotOf(main, Material.PAPER, text("menu.general-paper")));
        assertEquals(text("menu.general-title"), p.getOpenWindow().getName());
        assertEquals(Sound.NOTE_STICKS, lastSound(p));
        assertEquals(3, names(main, Material.PAPER).size(), "a clicked paper was taken");
    }

    @Test
    void twoStaffMembersEachSetTheRankOfTheirOwnTarget() {
        // Second opens a menu after First, so the check below fails if First's click picks up the
        // later target.
        CraftPlayer first = menu("First", "FirstTarget");
        menu("Second", "SecondTarget");
        first.click(slotOf(first.getOpenWindow(), Material.PAPER, text("menu.staff-paper")));
        first.click(slotOf(first.getOpenWindow(), Material.CHEST, text("staff.owner.name")));
        // The recorded line must name First as issuer and FirstTarget as the target.
        assertEquals("First " + CONFIG.getString("staff.owner.command").replace("%player%", "FirstTarget"), ISSUED.get(ISSUED.size() - 1));
    }

    @Test
    void anEmptySlotOfEachWindowIsNoButton() {
        CraftPlayer p = SERVER.join("Empty", false, "ranksgui.use");
        // The empty entry stands for the main window itself, so no paper is clicked for it.
        for (String paper : List.of("", "menu.staff-paper", "menu.general-paper")) {
            p.chat("/setrank Empty");
            if (!paper.isEmpty()) {
                p.click(slotOf(p.getOpenWindow(), Material.PAPER, text(paper)));
            }
            Inventory w = p.getOpenWindow();
            // The lowest slot holding nothing; getAsInt throws if the window is full, failing the
            // test.
            int empty = IntStream.range(0, w.getSize()).filter(slot -> w.getItem(slot) == null).findFirst().getAsInt();
            // Clicking the empty slot may not print anything to System.err; the window title in
            // the message names the window that failed.
            assertEquals("", errors(() -> p.click(empty)), w.getName());
            // The same window must remain open after the empty click.
            assertSame(w, p.getOpenWindow());
        }
    }

    @Test
    void staffWindow() {
        // Staff ranks appear in a 36-slot window, general ranks in a 27-slot one.
        rankWindow("Staff", "staff", 36);
    }

    @Test
    void generalWindow() {
        rankWindow("General", "general", 27);
    }

    /** Each chest of the section makes the clicker issue its command for the target; the arrow leads back. */
    static void rankWindow(String name, String section, int size) {
        String target = name + "Target";
        CraftPlayer p = menu(name, target);
        List<String> chests = new ArrayList<>();
        // One pass per rank key of the section, in config order; each pass reopens the menu
        // because a chest click closes the window.
        for (Object rank : ((Map<?, ?>) CONFIG.get(section)).keySet()) {
            chests.add(text(section + "." + rank + ".name"));
            p.chat("/setrank " + target);
            p.click(slotOf(p.getOpenWindow(), Material.PAPER, text("menu." + section + "-paper")));
            Inventory w = p.getOpenWindow();
            assertEquals(text("menu." + section + "-title"), w.getName());
            assertEquals(size, w.getSize());
            // Clicks the chest of the rank added in this pass, the newest entry of chests.
            p.click(slotOf(w, Material.CHEST, chests.get(chests.size() - 1)));
            String command = CONFIG.getString(section + "." + rank + ".command").replace("%player%", target);
            // The issuer is the clicking player and the line is the rank's configured command with
            // %player% replaced by the target.
            assertEquals(name + " " + command, ISSUED.get(ISSUED.size() - 1));
            assertEquals(Sound.LEVEL_UP, lastSound(p));
            assertNull(p.getOpenWindow());
            // w is the window just closed; its first chests must still be the ranks seen so far,
            // in order, so the click took no chest.
            assertEquals(chests, names(w, Material.CHEST).subList(0, chests.size()), "a clicked chest was taken");
        }
        p.chat("/setrank " + target);
        p.click(slotOf(p.getOpenWindow(), Material.PAPER, text("menu." + section + "-paper")));
        Inventory w = p.getOpenWindow();
        // A freshly opened window must hold one chest per configured rank, in config order and
        // nothing more.
        assertEquals(chests, names(w, Material.CHEST));
        // A null name finds the first arrow whatever its name.
        p.click(slotOf(w, Material.ARROW, null));
        assertEquals(text("menu.main-title"), p.getOpenWindow().getName());
        assertEquals(Sound.SLIME_WALK, lastSound(p));
        // The back arrow must still be in the window after the click.
        assertEquals(1, names(w, Material.ARROW).size(), "the arrow was taken");
    }
}
