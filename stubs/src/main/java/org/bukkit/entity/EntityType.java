// Stand-in for the Bukkit API (not the real server): kinds of entities.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, VILLAGER, ZOMBIE, SKELETON, CREEPER, PIG, COW, SHEEP, CHICKEN
}
