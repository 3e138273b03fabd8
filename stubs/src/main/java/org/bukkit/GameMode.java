// Stand-in for the Bukkit API (not the real server): game modes.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
