// Stand-in for the Bukkit API (not the real server): a player has typed a command, which runs unless this is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
    private final String message;

    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    /** The command line as typed, with its slash. */
    public String getMessage() {
        return message;
    }
}
