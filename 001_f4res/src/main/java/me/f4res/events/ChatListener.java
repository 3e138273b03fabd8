package me.f4res.events;

import me.f4res.api.DataBase;
import me.f4res.ranks.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.scoreboard.Team;

public class ChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Team team = DataBase.sb.getPlayerTeam(event.getPlayer());
        String prefix = team == null ? "" : team.getPrefix();
        // The name and the message stay format arguments, so a % typed in chat is safe
        event.setFormat(prefix + "%1$s" + Main.color("&7: &f") + "%2$s");
    }
}
