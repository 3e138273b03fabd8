package me.f4res.api;

import me.f4res.events.ChatListener;
import me.f4res.events.DropPickListener;
import me.f4res.events.InteractListener;
import me.f4res.events.JoinListener;
import me.f4res.events.JumpPadsListener;
import me.f4res.events.KillStreakListener;
import me.f4res.events.KitGUIListener;
import me.f4res.events.NoFallDamageListener;
import me.f4res.events.NoFoodListener;
import me.f4res.events.NoSpecHitListener;
import me.f4res.events.NoWeatherListener;
import me.f4res.events.PointsListener;
import me.f4res.events.QuitListener;
import me.f4res.events.RespawnListener;
import me.f4res.events.ScoreBoardListener;
import me.f4res.events.ShopGUIListener;
import me.f4res.events.TabListListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class RegisterEvents {

    public static void registerEvents(Plugin plugin) {
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new DropPickListener(), plugin);
        pm.registerEvents(new JoinListener(), plugin);
        pm.registerEvents(new JumpPadsListener(), plugin);
        pm.registerEvents(new KillStreakListener(), plugin);
        pm.registerEvents(new KitGUIListener(), plugin);
        pm.registerEvents(new NoFallDamageListener(), plugin);
        pm.registerEvents(new NoFoodListener(), plugin);
        pm.registerEvents(new NoWeatherListener(), plugin);
        pm.registerEvents(new PointsListener(), plugin);
        pm.registerEvents(new QuitListener(), plugin);
        pm.registerEvents(new RespawnListener(), plugin);
        pm.registerEvents(new ScoreBoardListener(), plugin);
        pm.registerEvents(new InteractListener(), plugin);
        pm.registerEvents(new ShopGUIListener(), plugin);
        pm.registerEvents(new NoSpecHitListener(), plugin);
        pm.registerEvents(new ChatListener(), plugin);
        pm.registerEvents(new TabListListener(), plugin);
    }
}
