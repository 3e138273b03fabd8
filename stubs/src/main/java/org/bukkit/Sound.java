// Stand-in for the Bukkit API (not the real server): the 1.8 sounds the plugins play, by name.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, CHICKEN_HURT, CLICK, ENDERDRAGON_HIT, ENDERMAN_TELEPORT, ITEM_BREAK, LEVEL_UP, NOTE_BASS, NOTE_PLING,
    NOTE_STICKS, ORB_PICKUP, SLIME_WALK, VILLAGER_NO, VILLAGER_YES
}
