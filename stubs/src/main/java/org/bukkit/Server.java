// Stand-in for the Minecraft server behind the Bukkit API (not the real server). It holds the world, the players,
// the plugins with their commands, events and tasks, and the scoreboards; it prints what happens, and offers the
// verbs that the console (standin.Console) and the tests use.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final World world = new World(this, "world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PrintStream out = System.out;
    private final Map<String, Integer> repeats = new LinkedHashMap<>();

    public Server() {
        Bukkit.server = this;
    }

    /** Starts a server in the working directory with the plugin jars or class folders given, loaded and enabled. */
    public static Server start(File... pluginLocations) {
        Server server = new Server();
        for (File location : pluginLocations) {
            server.loadPlugin(location);
        }
        server.enablePlugins();
        return server;
    }

    /** Prints a line of what happens; a line printed again before the next flush is only counted. */
    public synchronized void print(String line) {
        if (repeats.containsKey(line)) {
            repeats.merge(line, 1, Integer::sum);
            return;
        }
        repeats.put(line, 0);
        out.println(line);
    }

    /** Tells how often each line was repeated since the last flush. */
    public synchronized void flush() {
        repeats.forEach((line, times) -> {
            if (times > 0) {
                out.println("    (" + times + " more times: " + line + ")");
            }
        });
        repeats.clear();
    }

    /** Reports an error of a plugin; the server goes on. */
    public void report(String what, Throwable error) {
        Throwable cause = error;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        print("[Server] " + what + ": " + cause);
        error.printStackTrace();
    }

    /** Calls an event to every plugin; prints and answers false when it ends cancelled. */
    public boolean fire(Event event, String what) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            print("[Server] cancelled: " + what);
            return false;
        }
        return true;
    }

    public JavaPlugin loadPlugin(File location) {
        try {
            JavaPlugin plugin = JavaPlugin.load(this, location);
            Object names = plugin.getDescription().get("commands");
            if (names instanceof Map) {
                for (Object name : ((Map<?, ?>) names).keySet()) {
                    commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), plugin));
                }
            }
            plugins.add(plugin);
            return plugin;
        } catch (Throwable e) {
            report("Could not load plugin " + location, e);
            return null;
        }
    }

    public void enablePlugins() {
        for (JavaPlugin plugin : plugins) {
            print("[Server] Enabling " + plugin.getName() + " v" + plugin.getDescription().getString("version"));
            try {
                plugin.onEnable();
            } catch (Throwable e) {
                report("Error occurred while enabling " + plugin.getName(), e);
            }
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public World getWorld() {
        return world;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public int broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        return players.size();
    }

    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title, InventoryType.CHEST);
    }

    /** A player joins: PlayerJoinEvent, then the join message to everyone. */
    public CraftPlayer join(String name, boolean op, String... permissions) {
        CraftPlayer player = new CraftPlayer(this, name, world.getSpawnLocation());
        player.setOp(op);
        Arrays.stream(permissions).forEach(player::addPermission);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game"));
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    /** A player leaves: PlayerQuitEvent while still online, then the quit message to those who stay. */
    public void quit(CraftPlayer player) {
        PlayerQuitEvent event = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
        players.remove(player.getName().toLowerCase());
        player.setOnline(false);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** Runs a command line (without its slash) for a player, or answers as Bukkit does to an unknown command. */
    public boolean dispatchCommand(Player sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            report("Unhandled exception executing command '" + words[0] + "' in plugin " + command.getPlugin().getName(), e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /** The weather tries to turn to rain. */
    public boolean weather() {
        return fire(new WeatherChangeEvent(world, true), "weather change");
    }

    public void tick(int ticks) {
        scheduler.tick(ticks);
    }
}
