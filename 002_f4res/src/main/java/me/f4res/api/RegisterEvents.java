package me.f4res.api;

import me.f4res.events.ExampleListener;
import me.f4res.events.GeneralClickListener;
import me.f4res.events.MainClickListener;
import me.f4res.events.StaffClickListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class RegisterEvents {
	public static void registerEvents(Plugin plugin) {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new MainClickListener(), plugin);
		pm.registerEvents(new ExampleListener(), plugin);
		pm.registerEvents(new StaffClickListener(), plugin);
		pm.registerEvents(new GeneralClickListener(), plugin);
	}
}
