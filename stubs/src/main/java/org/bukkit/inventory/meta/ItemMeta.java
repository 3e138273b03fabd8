// Stand-in for the Bukkit API (not the real server): an item's display name, lore and unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here, where Bukkit's ItemMeta is an interface; clone copies the display name, the lore
 * and the unbreakable flag.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    public class Spigot {
        public void setUnbreakable(boolean value) {
            unbreakable = value;
        }

        public boolean isUnbreakable() {
            return unbreakable;
        }
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> value) {
        lore = value == null ? null : new ArrayList<>(value);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.unbreakable = unbreakable;
        return copy;
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : "'" + displayName + "'") + (lore == null ? "" : " lore " + lore)
                + (unbreakable ? " unbreakable" : "");
    }
}
