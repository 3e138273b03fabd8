package me.f4res.ranks;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

/** The one server of the test JVM, with the Ranks plugin from target/classes, and small readers of its state. */
final class Servers {
    static final File CONFIG = new File("plugins/Ranks/config.yml");
    static final Server SERVER = start();
    private static int players;

    /** Starts without the config.yml of an earlier run, so that the test sees the one this start writes. */
    private static Server start() {
        CONFIG.delete();
        return Server.start(new File("../classes"));
    }

    static CraftPlayer join(boolean op, String... permissions) {
        return SERVER.join("player" + ++players, op, permissions);
    }

    /** The player's team on the scoreboard the player sees. */
    static Team team(Player player) {
        return player.getScoreboard().getPlayerTeam(player);
    }

    static String last(Player player) {
        List<String> messages = player.getMessages();
        return messages.get(messages.size() - 1);
    }

    /** A message of the written config.yml, its placeholder replaced by the prefix. */
    static String message(String key) {
        FileConfiguration config = YamlConfiguration.loadConfiguration(CONFIG);
        return ChatColor.translateAlternateColorCodes('&', config.getString(key).replace("%prefix%", config.getString("Prefix")));
    }
}
