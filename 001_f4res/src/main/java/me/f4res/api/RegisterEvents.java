package me.f4res.api;

import java.util.Arrays;

import me.f4res.events.ChatListener;
import me.f4res.events.JoinListener;
import me.f4res.events.ReloadListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class RegisterEvents {

    // Array slots and size used when building the listener list
    private static int[] indexes;
    static { RegisterEvents.initConstants(); }

    public static void regEvents(Plugin plugin) {

        Listener[] listeners = new Listener[indexes[0]];
        listeners[indexes[1]] = new ChatListener();
        listeners[indexes[2]] = new JoinListener();
        listeners[indexes[3]] = new ReloadListener();

        Arrays.asList(listeners).forEach(obj -> Bukkit.getPluginManager().registerEvents(obj, plugin));
    }

    private static void initConstants ( ) {
        indexes = new int[4];
        indexes[0] = "   ".length();
        indexes[1] = (0x8b ^ 0xb2) & ~(0x87 ^ 0xbe);
        indexes[2] = " ".length();
        indexes[3] = "  ".length();
    }
}
