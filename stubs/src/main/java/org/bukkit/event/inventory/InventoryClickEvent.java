// Stand-in for the Bukkit API (not the real server): a player clicks a slot of the window they have open, or of their
// own inventory below it.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final Inventory clicked;
    private final int slot;
    private final int rawSlot;

    /** The window, the inventory clicked (the window or the player's own), its slot, and the slot's number in the view. */
    public InventoryClickEvent(Player who, Inventory inventory, Inventory clicked, int slot, int rawSlot) {
        this.who = who;
        this.inventory = inventory;
        this.clicked = clicked;
        this.slot = slot;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return who;
    }

    /** The window the player has open. */
    public Inventory getInventory() {
        return inventory;
    }

    /** The slot's number in the view: the window's slots first, then the player's own. */
    public int getRawSlot() {
        return rawSlot;
    }

    /** The item in the clicked slot, or null for an empty slot. */
    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }
}
