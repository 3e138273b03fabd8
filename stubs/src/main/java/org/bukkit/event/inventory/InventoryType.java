// Stand-in for the Bukkit API (not the real server): kinds of inventory windows.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, MERCHANT
}
