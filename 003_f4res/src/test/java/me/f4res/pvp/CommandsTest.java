/*
 * Tests the commands of a PvP plugin on the shared server from Pvp, whose data folder is emptied
 * before it starts. Most checks type a command through Pvp.run, which returns exactly the lines
 * the player received meanwhile, and compare them with texts from the packaged config.yml, prefix
 * and colours applied. Each test joins fresh players with new names, adding permissions where a
 * command needs them. The reload test edits the plugin's own copy of config.yml in the data folder
 * and restores the packaged text afterwards.
 */
package me.f4res.pvp;

import static me.f4res.pvp.Pvp.CONFIG;
import static me.f4res.pvp.Pvp.DATA;
import static me.f4res.pvp.Pvp.SERVER;
import static me.f4res.pvp.Pvp.join;
import static me.f4res.pvp.Pvp.prefix;
import static me.f4res.pvp.Pvp.received;
import static me.f4res.pvp.Pvp.run;
import static me.f4res.pvp.Pvp.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @Test
    void statsShowNoPointsKillsOrDeathsForANewPlayer() {
        // A fresh player's /stats must come back as exactly seven lines.
        List<String> lines = run(join(false), "/stats");
        assertEquals(7, lines.size());
        // Indices 2 to 5, the four middle lines, all begin with the prefix.
        for (String line : lines.subList(2, 6)) {
            assertTrue(line.startsWith(prefix()), line);
        }
        // Indices 2 to 4 end in 0, the counts a player with no games has yet to change.
        for (String count : lines.subList(2, 5)) {
            assertTrue(count.endsWith("0"), count);
        }
    }

    @Test
    void kitOpensTheKitWindowUnlessThePlayerMayFly() {
        // pvp.build lets this player switch flight on later and see /kit refused.
        CraftPlayer player = join(false, "pvp.build");
        player.chat("/kit");
        Inventory window = player.getOpenWindow();
        assertEquals(text("kits.title"), window.getName());
        assertEquals(9, window.getSize());
        String[] kits = {"warrior", "archer", "knight", "champion"};
        for (int i = 0; i < 4; i++) {
            // Kit icons sit at the odd slots 1, 3, 5 and 7, given by 1 + 2 * i, with the kits in
            // this order.
            assertEquals(Material.INK_SACK, window.getItem(1 + 2 * i).getType());
            assertEquals(text("kits." + kits[i] + ".icon"), window.getItem(1 + 2 * i).getItemMeta().getDisplayName());
        }
        // The kit window is closed so the refusal below is not confused with a window left open.
        player.closeInventory();
        player.chat("/build");
        // With flight on, /kit answers one prefixed line and opens no window.
        List<String> refused = run(player, "/kit");
        assertEquals(1, refused.size());
        assertTrue(refused.get(0).startsWith(prefix()));
        assertNull(player.getOpenWindow());
    }

    @Test
    void buildTogglesCreativeWithFlightForThoseWithThePermission() {
        CraftPlayer builder = join(false, "pvp.build"), other = join(false);
        assertEquals(List.of(text("messages.build-on")), run(builder, "/build"));
        assertEquals(GameMode.CREATIVE, builder.getGameMode());
        assertTrue(builder.getAllowFlight());
        assertEquals(List.of(text("messages.build-off")), run(builder, "/build"));
        // Switching off sets ADVENTURE, not the game mode the player had before.
        assertEquals(GameMode.ADVENTURE, builder.getGameMode());
        assertFalse(builder.getAllowFlight());
        // Without the permission only the refusal text comes back and flight stays off.
        assertEquals(List.of(text("messages.build-no-permission")), run(other, "/build"));
        assertFalse(other.getAllowFlight());
    }

    @Test
    void fixLiftsOneBlockThenWaitsThreeSeconds() throws InterruptedException {
        CraftPlayer player = join(false);
        double y = player.getLocation().getY();
        assertEquals(List.of(text("messages.fix")), run(player, "/fix"));
        // The first /fix raises the player exactly one block.
        assertEquals(y + 1, player.getLocation().getY());
        assertEquals(List.of(text("messages.fix-cooldown")), run(player, "/fix"));
        // Inside the cooldown the second /fix answers the cooldown text and does not move the
        // player.
        assertEquals(y + 1, player.getLocation().getY());
        // Sleeps the full three seconds, so the cooldown must be over by then; this test takes at
        // least that long.
        Thread.sleep(3000);
        assertEquals(List.of(text("messages.fix")), run(player, "/fix"));
        // Once the cooldown is over, the player rises again, from y + 1 to y + 2.
        assertEquals(y + 2, player.getLocation().getY());
    }

    @Test
    void chatClearBlanksEveryonesChatForThoseWithThePermission() {
        CraftPlayer clearer = join(false, "pvp.chatclear"), other = join(false);
        assertEquals(List.of(text("messages.chatclear-no-permission")), run(other, "/chatclear"));
        // Captures what the other player receives while the clearer runs the command.
        List<String> got = received(other, () -> clearer.chat("/chatclear"));
        // 1001 lines: 1000 blank ones that push old chat out of view, then the announcement.
        assertEquals(1001, got.size());
        assertTrue(got.subList(0, 1000).stream().allMatch(String::isBlank));
        // The announcement names the clearer by display name in place of %player%.
        assertEquals(text("messages.chat-cleared").replace("%player%", clearer.getDisplayName()), got.get(1000));
    }

    @Test
    void setShopPlacesTheNamedVillagerForThoseWithThePermission() {
        CraftPlayer setter = join(false, "pvp.setshop"), other = join(false);
        assertEquals(List.of(text("messages.setshop-no-permission")), run(other, "/setshop"));
        // Counted before so exactly one new entity can be demanded.
        int before = SERVER.getWorld().getEntities().size();
        assertEquals(List.of(text("messages.setshop")), run(setter, "/setshop"));
        List<Entity> entities = SERVER.getWorld().getEntities();
        assertEquals(before + 1, entities.size());
        // The villager is expected at index before, right after the entities that were already
        // there.
        Entity villager = entities.get(before);
        assertEquals(EntityType.VILLAGER, villager.getType());
        assertEquals(text("shop.villager-name"), villager.getCustomName());
        assertTrue(villager.isCustomNameVisible());
        // Locations are compared as strings, so every field shown by toString must match the
        // setter's location.
        assertEquals(setter.getLocation().toString(), villager.getLocation().toString());
    }

    @Test
    void ranksAndInfoListTheirLinesAndReloadReadsTheConfigAgain() throws Exception {
        CraftPlayer player = join(false, "pvp.reload"), other = join(false);
        List<String> ranks = run(player, "/ranks");
        // /ranks gives 11 lines, 9 of them beginning with the prefix.
        assertEquals(11, ranks.size());
        assertEquals(9, ranks.stream().filter(line -> line.startsWith(prefix())).count());
        List<String> info = run(player, "/pvp");
        // /pvp gives 4 lines, 2 of them beginning with the prefix.
        assertEquals(4, info.size());
        assertEquals(2, info.stream().filter(line -> line.startsWith(prefix())).count());
        // A player without pvp.reload gets no reply at all.
        assertEquals(List.of(), run(other, "/pvpreload"));
        // The plugin's own copy in its data folder, not the packaged file the texts above are read
        // from.
        File file = new File(DATA, "config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("messages.reload", "&bread again");
        config.save(file);
        // The edited text coming back shows that /pvpreload read the file again from disk.
        assertEquals(List.of(Pvp.colour("&bread again")), run(player, "/pvpreload"));
        // Puts the packaged text back so the data copy agrees again with the config the other
        // tests expect.
        config.set("messages.reload", CONFIG.getString("messages.reload"));
        config.save(file);
    }
}
