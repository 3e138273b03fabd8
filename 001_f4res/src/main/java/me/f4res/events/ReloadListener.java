package me.f4res.events;

import me.f4res.ranks.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ReloadListener implements Listener {

    // A reload would leave the scoreboard's teams behind, so it is refused
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        String command = event.getMessage().split(" ")[0];
        if (command.equalsIgnoreCase("/reload") || command.equalsIgnoreCase("/rl")) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(Main.Glitch);
        }
    }
}
