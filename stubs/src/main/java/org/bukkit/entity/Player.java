// Stand-in for the Bukkit API (not the real server): an online player and what the server keeps of them. What a
// player receives is printed as it arrives, "[NAME] text"; a player who has left receives nothing.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public abstract class Player extends Entity implements CommandSender {
    protected final Server server;
    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = new HashSet<>();
    private final Set<String> hidden = new TreeSet<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private boolean op;
    private boolean online = true;
    private boolean allowFlight;
    private String displayName;
    private String listName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int level;
    private int foodLevel = 20;
    private double health = 20;
    private Vector velocity = new Vector(0, 0, 0);
    private Scoreboard scoreboard;
    private Inventory openWindow;
    private Player killer;

    protected Player(Server server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
        // The offline-mode UUID, derived from the name; a server in online mode gives the
        // account's own UUID instead.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.displayName = name;
        this.listName = name;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    /** Prints what this player receives. */
    protected void show(String text) {
        if (online) {
            server.print("[" + name + "] " + text);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /** An operator has every permission, as with Bukkit's default for permissions that no plugin declares. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean value) {
        online = value;
    }

    @Override
    public void sendMessage(String message) {
        if (online) {
            messages.add(message);
            show(message);
        }
    }

    /** Every message this player has received. */
    public List<String> getMessages() {
        return messages;
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getPlayerListName() {
        return listName;
    }

    public void setPlayerListName(String name) {
        listName = name;
    }

    /** Says something as the client does: a line starting with a slash is a command, any other is chat. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            if (server.fire(new PlayerCommandPreprocessEvent(this, message), name + "'s command " + message)) {
                server.print(name + " issued server command: " + message);
                // This runs the command as first typed, while Bukkit runs the preprocess event's
                // message after listeners, who may rewrite it with setMessage, which this stub
                // lacks.
                server.dispatchCommand(this, message.substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        if (server.fire(event, name + "'s chat")) {
            String line = String.format(event.getFormat(), displayName, event.getMessage());
            // Every online player gets the line here; Bukkit sends it only to the event's
            // recipient set, which listeners may shrink.
            server.getOnlinePlayers().forEach(player -> player.sendMessage(line));
        }
    }

    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The item in the selected hotbar slot; air when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        return item == null ? new ItemStack(org.bukkit.Material.AIR) : item;
    }

    /**
     * Does nothing here; in Bukkit it resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public Inventory getOpenWindow() {
        return openWindow;
    }

    /** Opens a window unless InventoryOpenEvent is cancelled. */
    public void openInventory(Inventory window) {
        if (server.fire(new InventoryOpenEvent(this, window), name + " opening " + window.getName())) {
            openWindow = window;
            show("(window) " + window.getName());
        }
    }

    public void closeInventory() {
        // No InventoryCloseEvent fires here, unlike Bukkit.
        if (openWindow != null) {
            openWindow = null;
            show("(window closed)");
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        if (online) {
            sounds.add(sound);
            show("(sound) " + sound);
        }
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        // No PlayerGameModeChangeEvent fires, so a listener cannot veto the change as in Bukkit.
        gameMode = mode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    public int getLevel() {
        return level;
    }

    /** Sets the level; a change fires PlayerLevelChangeEvent. */
    public void setLevel(int newLevel) {
        int oldLevel = level;
        level = newLevel;
        if (oldLevel != newLevel) {
            server.getPluginManager().callEvent(new PlayerLevelChangeEvent(this, oldLevel, newLevel));
        }
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double value) {
        // No range check here; Bukkit throws IllegalArgumentException for health below 0 or above
        // the maximum.
        health = value;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player player) {
        killer = player;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector value) {
        velocity = value;
        show("(velocity) " + value);
    }

    @Override
    public boolean teleport(Location to) {
        // No PlayerTeleportEvent fires, so no listener can cancel or redirect the move as in
        // Bukkit.
        show("(teleported) " + to);
        return super.teleport(to);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getName());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getName());
    }

    public Set<String> getHiddenPlayers() {
        return hidden;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard board) {
        scoreboard = board;
    }
}
