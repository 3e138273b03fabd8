// Stand-in for the Bukkit API (not the real server): a window's slots, with its title and type.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final String title;
    private final InventoryType type;
    protected final ItemStack[] items;

    /** As in 1.8, a title is at most 32 characters. */
    public Inventory(int size, String title, InventoryType type) {
        if (title.length() > 32) {
            throw new IllegalArgumentException("Title must be between 0 and 32 characters: " + title);
        }
        this.title = title;
        this.type = type;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts each item into the first empty slot; an item finding none is left out. */
    public void addItem(ItemStack... add) {
        for (ItemStack item : add) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item;
                    break;
                }
            }
        }
    }

    public void clear() {
        java.util.Arrays.fill(items, null);
    }

    public ItemStack[] getContents() {
        return items.clone();
    }
}
