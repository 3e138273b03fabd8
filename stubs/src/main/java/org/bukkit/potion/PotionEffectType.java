// Stand-in for the Bukkit API (not the real server): kinds of potion effects.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED
}
