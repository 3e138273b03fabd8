package me.f4res.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class DropPickListener implements Listener
{
	private static int[] constants;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = " ".length();
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e)  {
		if (constants[0] != 0)
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onPick(PlayerPickupItemEvent e)  { 
		if (constants[0] != 0)
			e.setCancelled(true);
	}
}
