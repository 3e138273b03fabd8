// Stand-in for the Bukkit API (not the real server): the one world, with its blocks by position, its spawn and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
    private final Server server;
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Location spawn;

    public World(Server server, String name) {
        this.server = server;
        this.name = name;
        // The spawn is fixed here, while a real world reads its spawn from its saved data.
        this.spawn = new Location(this, 0.5, 64, 0.5);
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getTypeAt(int x, int y, int z) {
        // A position that was never set reads as air here, unlike a generated Bukkit world with
        // its terrain.
        return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        blocks.put(x + "," + y + "," + z, type);
    }

    public Location getSpawnLocation() {
        return spawn.clone();
    }

    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    /** Spawns a creature; CreatureSpawnEvent fires first, and a cancelled creature is not added. */
    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.VILLAGER ? new Villager(location) : new Entity(type, location);
        if (server.fire(new CreatureSpawnEvent(entity), type + " spawning at " + location)) {
            entities.add(entity);
        }
        return entity;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }
}
