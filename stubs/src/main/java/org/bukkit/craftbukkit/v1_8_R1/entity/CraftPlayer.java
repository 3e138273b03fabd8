// Stand-in for CraftBukkit (not the real server): the player behind the Bukkit API, with the server's handle for
// packets, and the verbs a client's actions become: each fires the event Bukkit fires for it.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

public class CraftPlayer extends Player {
    private final EntityPlayer handle = new EntityPlayer(this);
    private String title = "";
    private String subtitle = "";
    private String tabHeader = "";
    private String tabFooter = "";

    public CraftPlayer(Server server, String name, Location location) {
        super(server, name, location);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void receiveTitle(boolean sub, String text) {
        if (sub) {
            subtitle = text;
        } else {
            title = text;
        }
        show((sub ? "(subtitle) " : "(title) ") + text);
    }

    public void receiveTabList(String header, String footer) {
        tabHeader = header;
        tabFooter = footer;
        show("(tab list) " + header + " | " + footer);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTabHeader() {
        return tabHeader;
    }

    public String getTabFooter() {
        return tabFooter;
    }

    /**
     * Clicks a slot of the open window (or of the own inventory); unless cancelled the item is taken. As in the game,
     * the slots past the window's are the own inventory's below it: its 27 storage slots (9 to 35), then the hotbar.
     */
    public void click(int rawSlot) {
        Inventory window = getOpenWindow() != null ? getOpenWindow() : getInventory();
        Inventory clicked = rawSlot < window.getSize() ? window : getInventory();
        int slot = clicked == window ? rawSlot : (rawSlot - window.getSize() + 9) % 36;
        ItemStack item = clicked.getItem(slot);
        if (server.fire(new InventoryClickEvent(this, window, clicked, slot, rawSlot), getName() + " clicking slot " + rawSlot)
                && item != null && clicked.getItem(slot) == item) {
            // The item is simply removed here, while in the game a click lifts it onto the cursor,
            // from where it can be put back.
            clicked.setItem(slot, null);
            show("(takes) " + item);
        }
    }

    public void hold(int slot) {
        getInventory().setHeldItemSlot(slot);
    }

    /** Right-clicks the air with the held item. */
    public void use() {
        server.fire(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, getItemInHand()), getName() + " using " + getItemInHand());
    }

    /** Kills the victim: PlayerDeathEvent with this player as killer, then the victim respawns. */
    public void kill(CraftPlayer victim) {
        victim.setKiller(this);
        victim.setHealth(0);
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : victim.getInventory().getContents()) {
            drops.add(item);
        }
        drops.addAll(Arrays.asList(victim.getInventory().getArmorContents()));
        drops.removeIf(Objects::isNull);
        PlayerDeathEvent death = server.getPluginManager().callEvent(new PlayerDeathEvent(victim, drops,
                Math.min(victim.getLevel() * 7, 100), victim.getName() + " was slain by " + getName()));
        if (death.getDeathMessage() != null) {
            server.broadcastMessage(death.getDeathMessage());
        }
        if (!death.getDrops().isEmpty() || death.getDroppedExp() > 0) {
            server.print("[Server] " + victim.getName() + " drops " + death.getDrops() + " and " + death.getDroppedExp() + " experience");
        }
        // The victim respawns at once here, while in the game a dead player stays on the death
        // screen until choosing to respawn.
        victim.getInventory().clear();
        PlayerRespawnEvent respawn = server.getPluginManager().callEvent(
                new PlayerRespawnEvent(victim, server.getWorld().getSpawnLocation()));
        victim.setHealth(20);
        victim.setFoodLevel(20);
        victim.teleport(respawn.getRespawnLocation());
    }

    /** Hits a player or an entity: EntityDamageByEntityEvent; unless cancelled a player loses 1 health. */
    public void hit(Entity target) {
        // Damage is always 1 here, whatever is held, and a target that is not a player takes none;
        // in the game damage depends on the weapon.
        if (server.fire(new EntityDamageByEntityEvent(this, target, DamageCause.ENTITY_ATTACK, 1), getName() + " hitting " + target)
                && target instanceof Player) {
            Player player = (Player) target;
            player.setHealth(player.getHealth() - 1);
            server.print("[Server] " + getName() + " hits " + player.getName() + ", health " + player.getHealth());
        }
    }

    /** Opens the trade window of a villager. */
    public void trade(Villager villager) {
        // This opens an empty window with no offers, while a real villager's trade window lists
        // its trades.
        openInventory(new Inventory(9, "Villager", InventoryType.MERCHANT));
    }

    public void fall() {
        // Fall damage is always 2 here, while in the game it grows with the height fallen.
        if (server.fire(new EntityDamageEvent(this, DamageCause.FALL, 2), getName() + "'s fall damage")) {
            setHealth(getHealth() - 2);
        }
    }

    public void hunger() {
        if (server.fire(new FoodLevelChangeEvent(this, getFoodLevel() - 1), getName() + "'s food loss")) {
            setFoodLevel(getFoodLevel() - 1);
        }
    }

    public void drop() {
        if (server.fire(new PlayerDropItemEvent(this, getItemInHand()), getName() + " dropping " + getItemInHand())) {
            // The whole held stack just disappears here, while in the game the drop key throws one
            // item onto the ground as an entity.
            getInventory().setItem(getInventory().getHeldItemSlot(), null);
        }
    }

    /** Picks up a stone lying on the ground. */
    public void pickup() {
        ItemStack stone = new ItemStack(Material.STONE);
        if (server.fire(new PlayerPickupItemEvent(this, stone), getName() + " picking up " + stone)) {
            getInventory().addItem(stone);
        }
    }

    /** Walks there: the player stands there while PlayerMoveEvent runs, and goes back if it is cancelled. */
    public void walkTo(double x, double y, double z) {
        Location from = getLocation();
        Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
        setLocation(to);
        if (!server.fire(new PlayerMoveEvent(this, from, to), getName() + " moving")) {
            setLocation(from);
        }
    }

    /** The player's state, as the console's show prints it. */
    public String describe() {
        StringBuilder out = new StringBuilder(getName() + (isOnline() ? "" : " (offline)") + (isOp() ? " (op)" : ""));
        out.append("\n  display name: ").append(getDisplayName()).append("\n  list name: ").append(getPlayerListName());
        out.append("\n  game mode ").append(getGameMode()).append(", flight ").append(getAllowFlight()).append(", level ")
                .append(getLevel()).append(", health ").append(getHealth()).append(", food ").append(getFoodLevel());
        out.append("\n  at ").append(getLocation()).append(", velocity ").append(getVelocity());
        out.append("\n  effects: ").append(getActivePotionEffects());
        ItemStack[] items = getInventory().getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                out.append("\n  slot ").append(slot).append(slot == getInventory().getHeldItemSlot() ? " (held)" : "").append(": ").append(items[slot]);
            }
        }
        String[] armour = {"boots", "leggings", "chestplate", "helmet"};
        for (int i = 0; i < 4; i++) {
            if (getInventory().getArmorContents()[i] != null) {
                out.append("\n  ").append(armour[i]).append(": ").append(getInventory().getArmorContents()[i]);
            }
        }
        if (getOpenWindow() != null) {
            out.append("\n  window '").append(getOpenWindow().getName()).append("' (").append(getOpenWindow().getSize()).append(" slots)");
            for (int slot = 0; slot < getOpenWindow().getSize(); slot++) {
                if (getOpenWindow().getItem(slot) != null) {
                    out.append("\n    slot ").append(slot).append(": ").append(getOpenWindow().getItem(slot));
                }
            }
        }
        Objective sidebar = getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            out.append("\n  sidebar '").append(sidebar.getDisplayName()).append("'");
            sidebar.getScores().values().stream().sorted((a, b) -> b.getScore() - a.getScore())
                    .forEach(score -> out.append("\n    ").append(score.getEntry()).append(" = ").append(score.getScore()));
        }
        Team team = getScoreboard().getPlayerTeam(this);
        out.append("\n  team: ").append(team == null ? "none" : team.getName() + ", prefix '" + team.getPrefix() + "'");
        out.append("\n  tab list: '").append(tabHeader).append("' | '").append(tabFooter).append("'");
        out.append("\n  title: '").append(title).append("', subtitle: '").append(subtitle).append("'");
        out.append("\n  hidden players: ").append(getHiddenPlayers());
        return out.toString();
    }
}
