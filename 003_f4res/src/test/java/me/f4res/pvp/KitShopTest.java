/*
 * Tests the kit window, the villager shop and the world rules: entity spawning, dropping, pickup,
 * fall damage, hunger, weather, flyers and the iron pressure plate launcher. Kit icons and shop
 * goods sit in slots 1, 3, 5 and 7, computed as 1 + 2 * i, in KITS and goods order. Item types are
 * read from config.yml as numeric ids through material. Players come from Pvp.join, and messages
 * are captured with received and run.
 */
package me.f4res.pvp;

import static me.f4res.pvp.Pvp.CONFIG;
import static me.f4res.pvp.Pvp.SERVER;
import static me.f4res.pvp.Pvp.join;
import static me.f4res.pvp.Pvp.received;
import static me.f4res.pvp.Pvp.run;
import static me.f4res.pvp.Pvp.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KitShopTest {
    /**
     * The order matches the window slots: warrior 1, archer 3, knight 5, champion 7.
     */
    static final String[] KITS = {"warrior", "archer", "knight", "champion"};

    static void assertItem(ItemStack item, Material type, String kit, String name) {
        assertEquals(type, item.getType());
        assertEquals(text("kits." + kit + "." + name), item.getItemMeta().getDisplayName());
        assertTrue(item.getItemMeta().spigot().isUnbreakable());
    }

    /**
     * The config stores item types as numeric ids, not names.
     */
    static Material material(String path) {
        return Material.getMaterial(CONFIG.getInt(path));
    }

    /** Opens the kit window and clicks the kit; answers the window. */
    static Inventory choose(CraftPlayer player, int kit) {
        player.chat("/kit");
        Inventory window = player.getOpenWindow();
        // The window is read before the click because choosing a kit closes it.
        player.click(1 + 2 * kit);
        return window;
    }

    @Test
    void aKitThePlayerMayTakeReplacesTheInventoryWithItsNamedUnbreakableItems() {
        // No pvp.kit.warrior is given, so warrior is expected to be free to take.
        CraftPlayer player = join(false, "pvp.kit.archer", "pvp.kit.knight", "pvp.kit.champion");
        for (int i = 0; i < 4; i++) {
            String kit = KITS[i], path = "kits." + kit + ".";
            Inventory window = choose(player, i);
            // The clicked icon stays in the window after the kit is given.
            assertNotNull(window.getItem(1 + 2 * i));
            assertNull(player.getOpenWindow());
            assertEquals(text(path + "given"), player.getMessages().get(player.getMessages().size() - 1));
            assertEquals(Sound.valueOf(CONFIG.getString(path + "given-sound")), player.getSounds().get(player.getSounds().size() - 1));
            ItemStack[] items = player.getInventory().getContents();
            // Exactly four items remain: weapon, rod, bow and arrows, in slots 0 to 3. The hotbar
            // star and feather are gone.
            assertEquals(4, Arrays.stream(items).filter(Objects::nonNull).count());
            assertItem(items[0], material(path + "weapon"), kit, "weapon-name");
            assertItem(items[1], Material.FISHING_ROD, kit, "rod-name");
            assertItem(items[2], Material.BOW, kit, "bow-name");
            assertItem(items[3], Material.ARROW, kit, "arrow-name");
            assertEquals(CONFIG.getInt(path + "arrows"), items[3].getAmount());
            ItemStack[] armour = player.getInventory().getArmorContents();
            String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
            // Armour contents run boots, leggings, chestplate, helmet, matching the pieces array.
            for (int piece = 0; piece < 4; piece++) {
                assertItem(armour[piece], material(path + pieces[piece]), kit, pieces[piece] + "-name");
            }
        }
    }

    @Test
    void aKitWithoutItsPermissionIsRefusedAndAnEmptySlotDoesNothing() {
        CraftPlayer player = join(false);
        player.chat("/kit");
        Inventory window = player.getOpenWindow();
        // An empty slot sends nothing and leaves the same window open.
        assertEquals(List.of(), received(player, () -> player.click(0)));
        assertSame(window, player.getOpenWindow());
        for (int i = 1; i < 4; i++) {
            String path = "kits." + KITS[i] + ".";
            int kit = i;
            // The loop starts at 1 because warrior needs no permission. A refusal sends only the
            // refused text, closes the window and leaves the icon in place.
            assertEquals(List.of(text(path + "refused")), received(player, () -> assertNotNull(choose(player, kit).getItem(1 + 2 * kit))));
            assertEquals(Sound.valueOf(CONFIG.getString(path + "refused-sound")), player.getSounds().get(player.getSounds().size() - 1));
            assertNull(player.getOpenWindow());
            // The refusal leaves the inventory untouched, so the star is still in slot 2.
            assertEquals(Material.NETHER_STAR, player.getInventory().getItem(2).getType());
        }
    }

    @Test
    void hittingAVillagerOpensTheShopWhereGoodsCostPoints() {
        CraftPlayer buyer = join(false), victim = join(false);
        Villager villager = (Villager) SERVER.getWorld().spawnEntity(buyer.getLocation(), EntityType.VILLAGER);
        EntityDamageByEntityEvent hit = SERVER.getPluginManager().callEvent(
                new EntityDamageByEntityEvent(buyer, villager, DamageCause.ENTITY_ATTACK, 1));
        // The hit is cancelled, so the villager takes no damage, and the shop opens instead.
        assertTrue(hit.isCancelled());
        Inventory shop = buyer.getOpenWindow();
        assertEquals(text("shop.title"), shop.getName());
        assertEquals(9, shop.getSize());
        String[] goods = {"apple", "pearl", "soup", "arrows"};
        for (int i = 0; i < 4; i++) {
            String path = "shop.goods." + goods[i] + ".";
            ItemStack good = shop.getItem(1 + 2 * i);
            assertEquals(material(path + "item"), good.getType());
            assertEquals(text(path + "name"), good.getItemMeta().getDisplayName());
            assertEquals(List.of(text(path + "lore")), good.getItemMeta().getLore());
        }
        // With 0 points the purchase is refused and the window closes.
        assertEquals(List.of(text("shop.too-few-points")), received(buyer, () -> buyer.click(1)));
        assertNull(buyer.getOpenWindow());

        // Seven kills at 10 points each give 70 points.
        for (int i = 0; i < 7; i++) {
            buyer.kill(victim);
        }
        buyer.hit(villager);
        assertEquals(List.of(text("shop.bought")), received(buyer, () -> buyer.click(1)));
        assertNotNull(shop.getItem(1));
        buyer.hit(villager);
        buyer.click(7);
        // For example, if the apple cost 20 and the arrows 10, left would be 40.
        int left = 70 - CONFIG.getInt("shop.goods.apple.price") - CONFIG.getInt("shop.goods.arrows.price");
        // The \D before the number stops a larger value, such as 140 for 40, from matching.
        assertTrue(run(buyer, "/stats").get(2).matches(".*\\D" + left));
        // Bought goods fill the first free slots, 0 and 1, since the kit-less hotbar only uses
        // slots 2 and 6.
        assertTrue(buyer.getInventory().getItem(0).getType() == material("shop.goods.apple.give")
                && buyer.getInventory().getItem(1).getType() == material("shop.goods.arrows.give"));
        buyer.hit(villager);
        // The 9 shop slots are followed by 27 main-inventory slots, so raw slot 36 is the buyer's
        // hotbar slot 0. Clicking it must charge nothing and keep the window open.
        assertEquals(List.of(), received(buyer, () -> buyer.click(shop.getSize() + 27)), "the own golden apple below the shop");
        assertNotNull(buyer.getOpenWindow());
        assertTrue(run(buyer, "/stats").get(2).matches(".*\\D" + left));
    }

    @Test
    void onlyVillagersSpawnAndTheirTradeWindowStaysShut() {
        CraftPlayer player = join(false);
        Location here = player.getLocation();
        Entity zombie = SERVER.getWorld().spawnEntity(here, EntityType.ZOMBIE);
        Entity villager = SERVER.getWorld().spawnEntity(here, EntityType.VILLAGER);
        List<Entity> entities = SERVER.getWorld().getEntities();
        // The zombie is kept out of the world while the villager stays.
        assertFalse(entities.contains(zombie));
        assertTrue(entities.contains(villager));
        player.trade((Villager) villager);
        assertNull(player.getOpenWindow());
    }

    @Test
    void noDropPickupFallDamageHungerOrWeatherAndFlyersCannotHitPlayers() {
        CraftPlayer flyer = join(false, "pvp.build"), other = join(false);
        other.hold(2);
        other.drop();
        other.pickup();
        other.fall();
        other.hunger();
        // After drop, pickup, fall and hunger, the star is still held, no stone was picked up, and
        // health and food stay full.
        assertEquals(Material.NETHER_STAR, other.getItemInHand().getType());
        assertFalse(Arrays.stream(other.getInventory().getContents()).anyMatch(item -> item != null && item.getType() == Material.STONE));
        assertEquals(20.0, other.getHealth());
        assertEquals(20, other.getFoodLevel());
        assertFalse(SERVER.weather());
        flyer.chat("/build");
        // A player in build mode deals no damage but can still take it, one health per hit.
        flyer.hit(other);
        assertEquals(20.0, other.getHealth());
        other.hit(flyer);
        assertEquals(19.0, flyer.getHealth());
    }

    @Test
    void anIronPressurePlateThrowsThePlayerForwardAndUp() {
        CraftPlayer player = join(false);
        Location at = player.getLocation();
        // The plate goes three blocks along x from the player's block, so the one-block step must
        // trigger nothing.
        SERVER.getWorld().getBlockAt((int) Math.floor(at.getX()) + 3, (int) at.getY(), (int) Math.floor(at.getZ())).setType(Material.IRON_PLATE);
        player.walkTo(at.getX() + 1, at.getY(), at.getZ());
        assertEquals(List.of(), player.getSounds());
        player.walkTo(at.getX() + 3, at.getY(), at.getZ());
        // Landing on the plate sets velocity to the facing direction times 2 with Y replaced by
        // 0.9, and plays a single sound.
        assertEquals(at.getDirection().multiply(2).setY(0.9).toString(), player.getVelocity().toString());
        assertEquals(List.of(Sound.ENDERDRAGON_HIT), player.getSounds());
    }
}
