/*
 * Hands each joining player to DataBase.Rank, which is all that happens when a player joins.
 */
package me.f4res.events;

import me.f4res.api.DataBase;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        DataBase.Rank(event.getPlayer());
    }
}
