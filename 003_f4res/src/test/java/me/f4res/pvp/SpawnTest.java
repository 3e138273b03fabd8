/*
 * Runs one ordered scenario around /setspawn and /spectate. Before a spawn exists, joins and
 * /spectate report no-spawn, and /setspawn without permission is refused. Once the setter saves a
 * location, the world spawn follows it. Spectating then teleports to that spawn, hides the player,
 * grants flight and speed, and puts a feather in slot 8. Using that feather ends spectating, and
 * the slot 6 feather starts it again. Rejoining after quitting while spectating shows the player
 * again, at spawn.
 */
package me.f4res.pvp;

import static me.f4res.pvp.Pvp.DATA;
import static me.f4res.pvp.Pvp.SERVER;
import static me.f4res.pvp.Pvp.join;
import static me.f4res.pvp.Pvp.received;
import static me.f4res.pvp.Pvp.run;
import static me.f4res.pvp.Pvp.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The only test that sets the spawn: before it, no spawn is set; joins, the feathers and spectating rest on it. */
class SpawnTest {

    @Test
    void setSpawnSavesTheSpawnThatSpectatingTakesThePlayerToAndFrom() {
        CraftPlayer setter = join(false, "pvp.setspawn"), watcher = join(false), other = join(false);
        // Index 1000 is the first message after the 1000 blank chat-clearing lines, so the
        // no-spawn notice comes straight after the clear.
        assertEquals(text("messages.no-spawn"), watcher.getMessages().get(1000));
        assertEquals(List.of(text("messages.no-spawn")), run(watcher, "/spectate"));
        assertFalse(watcher.getAllowFlight());
        assertTrue(other.canSee(watcher));
        assertEquals(List.of(text("messages.setspawn-no-permission")), run(other, "/setspawn"));

        setter.teleport(new Location(SERVER.getWorld(), 10.5, 70, -4.5, 90, 10));
        assertEquals(List.of(text("messages.setspawn")), run(setter, "/setspawn"));
        // The spawn saved to config.yml has y 71.0, one above the 70 where the setter stood, while
        // x, z, yaw and pitch are kept as given.
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(DATA, "config.yml"));
        assertEquals(List.of(10.5, 71.0, -4.5, 90.0, 10.0), List.of("x", "y", "z", "yaw", "pitch").stream()
                .map(key -> ((Number) saved.get("spawn." + key)).doubleValue()).toList());
        // The world spawn takes whole coordinates, cutting toward zero: 10.5 becomes 10 and -4.5
        // becomes -4.
        assertEquals(new Location(SERVER.getWorld(), 10, 71, -4).toString(), SERVER.getWorld().getSpawnLocation().toString());

        assertEquals(List.of(text("messages.spectate-on")), run(watcher, "/spectate"));
        Location spawn = new Location(SERVER.getWorld(), 10, 71, -4, 90, 10);
        // The spectator lands on those whole coordinates with the saved yaw 90 and pitch 10.
        assertEquals(spawn.toString(), watcher.getLocation().toString());
        assertFalse(other.canSee(watcher));
        assertFalse(setter.canSee(watcher));
        assertTrue(watcher.getAllowFlight());
        assertTrue(watcher.getActivePotionEffects().stream().anyMatch(effect -> effect.getType() == PotionEffectType.SPEED));
        ItemStack feather = watcher.getInventory().getItem(8);
        assertEquals(Material.FEATHER, feather.getType());
        assertEquals(text("items.spectate-feather"), feather.getItemMeta().getDisplayName());

        // The watcher is moved away first, so the return to spawn when spectating ends can be
        // observed.
        watcher.teleport(new Location(SERVER.getWorld(), 50, 90, 50));
        watcher.hold(8);
        assertEquals(List.of(text("messages.spectate-off")), received(watcher, watcher::use));
        assertEquals(spawn.toString(), watcher.getLocation().toString());
        assertTrue(other.canSee(watcher));
        assertFalse(watcher.getAllowFlight());
        assertTrue(watcher.getActivePotionEffects().isEmpty());
        assertNull(watcher.getInventory().getItem(8));
        assertEquals(text("items.star"), watcher.getInventory().getItem(2).getItemMeta().getDisplayName());
        assertEquals(Material.NETHER_STAR, watcher.getInventory().getItem(2).getType());
        assertEquals(text("items.feather"), watcher.getInventory().getItem(6).getItemMeta().getDisplayName());

        watcher.hold(6);
        assertEquals(List.of(text("messages.spectate-on")), received(watcher, watcher::use));
        SERVER.quit(watcher);
        CraftPlayer again = SERVER.join(watcher.getName(), false);
        assertTrue(other.canSee(again));
        assertEquals(spawn.toString(), again.getLocation().toString());
        // With a spawn now set, the rejoin sends no no-spawn message.
        assertFalse(again.getMessages().contains(text("messages.no-spawn")));
    }
}
