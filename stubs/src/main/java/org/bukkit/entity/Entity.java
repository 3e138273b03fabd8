// Stand-in for the Bukkit API (not the real server): something in the world, with an id, a type, a location
// and a custom name.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private static int nextId = 1;

    private final int id = nextId++;
    private final EntityType type;
    private Location location;
    private String customName;
    private boolean customNameVisible;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always moves and returns true in this stub, whereas a Bukkit teleport can fail and return
     * false.
     */
    public boolean teleport(Location to) {
        setLocation(to);
        return true;
    }

    protected void setLocation(Location to) {
        location = to.clone();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    @Override
    public String toString() {
        return "#" + id + " " + type + (customName == null ? "" : " '" + customName + "'") + " at " + location;
    }
}
