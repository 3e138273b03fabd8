package me.f4res.pvp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

/** The one server of the test JVM, started on a fresh data folder, and the plugin's config.yml to read texts from. */
final class Pvp {
    static final File DATA = new File("plugins/PvP");
    static final Server SERVER = start();
    static final FileConfiguration CONFIG = YamlConfiguration.loadConfiguration(new File("../classes/config.yml"));
    private static int players;

    private Pvp() {
    }

    private static Server start() {
        if (DATA.exists()) {
            try (Stream<Path> files = Files.walk(DATA.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return Server.start(new File("../classes"));
    }

    /** A new player with a name of their own. */
    static CraftPlayer join(boolean op, String... permissions) {
        return SERVER.join("P" + ++players, op, permissions);
    }

    static String colour(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    static String prefix() {
        return colour(CONFIG.getString("prefix"));
    }

    /** A message of the config as a player receives it. */
    static String text(String path) {
        return colour(CONFIG.getString(path).replace("%prefix%", CONFIG.getString("prefix")));
    }

    /** What the player receives while the action runs. */
    static List<String> received(CraftPlayer player, Runnable action) {
        int before = player.getMessages().size();
        action.run();
        return List.copyOf(player.getMessages().subList(before, player.getMessages().size()));
    }

    /** What the server reports as errors while the action runs. */
    static String errors(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return reported.toString();
    }

    /** What the player receives while typing the command line. */
    static List<String> run(CraftPlayer player, String line) {
        return received(player, () -> player.chat(line));
    }
}
