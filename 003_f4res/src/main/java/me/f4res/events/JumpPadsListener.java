package me.f4res.events;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class JumpPadsListener implements Listener
{
    @EventHandler
    public void onMove(PlayerMoveEvent event)
	{
        Player player = event.getPlayer();
        if(isSame((player.getLocation().subtract(0.0D,0.0D,0.0D).getBlock().getType()), (Material.IRON_PLATE)))
		{
            Vector vector = player.getLocation().getDirection().multiply(2.0D).setY(0.9D);
          	player.playSound(player.getLocation(), Sound.ENDERDRAGON_HIT,1.0F,1.0F);
           	player.setVelocity(vector);
       	}
	}

	private static boolean isSame(Object o1, Object o2) {
		return !(o1 != o2);
	}
}
