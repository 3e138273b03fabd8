package me.f4res.pvp;

import static me.f4res.pvp.Pvp.CONFIG;
import static me.f4res.pvp.Pvp.DATA;
import static me.f4res.pvp.Pvp.SERVER;
import static me.f4res.pvp.Pvp.colour;
import static me.f4res.pvp.Pvp.errors;
import static me.f4res.pvp.Pvp.join;
import static me.f4res.pvp.Pvp.prefix;
import static me.f4res.pvp.Pvp.received;
import static me.f4res.pvp.Pvp.run;
import static me.f4res.pvp.Pvp.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.IntStream;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class EventsTest {
    /**
     * The eight rank permissions. Together with holding no rank, they must give nine distinct
     * display-name prefixes, as checked below.
     */
    static final String[] RANKS = {"ranks.owner", "ranks.admin", "ranks.moderator", "ranks.helper", "ranks.builder",
            "ranks.youtuber", "ranks.mvp", "ranks.vip"};

    /** The sidebar line of that score. */
    static String line(CraftPlayer player, int score) {
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        // Returns the entry of the first sidebar score equal to the requested value, or null when
        // no line has that score.
        return sidebar.getScores().values().stream().filter(s -> s.getScore() == score).map(Score::getEntry).findFirst().orElse(null);
    }

    /**
     * Repeats the same kill; a times of zero or less does nothing.
     */
    static void kill(CraftPlayer killer, CraftPlayer victim, int times) {
        for (int i = 0; i < times; i++) {
            killer.kill(victim);
        }
    }

    @Test
    void joinSendsTheTitlesClearsTheChatGivesTheHotbarAndNamesTheRank() {
        // other joins first so it is online to receive player's join broadcast, which is read as
        // other's last message.
        CraftPlayer other = join(false), player = join(false, "ranks.admin");
        assertEquals(text("join.title"), player.getTitle());
        assertEquals(text("join.subtitle"), player.getSubtitle());
        assertEquals(GameMode.ADVENTURE, player.getGameMode());
        // The chat clear is expected as the first 1000 messages, all blank, so a player's first
        // real message sits at index 1000.
        assertTrue(player.getMessages().subList(0, 1000).stream().allMatch(String::isBlank));
        assertFalse(player.getAllowFlight());
        assertTrue(player.getActivePotionEffects().isEmpty());
        assertTrue(Arrays.stream(player.getInventory().getArmorContents()).allMatch(Objects::isNull));
        List<ItemStack> items = Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).toList();
        // Only hotbar slots 2 and 6 hold items, with the star before the feather in slot order.
        assertEquals(List.of(player.getInventory().getItem(2), player.getInventory().getItem(6)), items);
        assertEquals(Material.NETHER_STAR, items.get(0).getType());
        assertEquals(text("items.star"), items.get(0).getItemMeta().getDisplayName());
        assertEquals(Material.FEATHER, items.get(1).getType());
        assertEquals(text("items.feather"), items.get(1).getItemMeta().getDisplayName());
        String joined = other.getMessages().get(other.getMessages().size() - 1);
        // The broadcast must end with the display name and carry text before it, not just the bare
        // name.
        assertTrue(joined.endsWith(player.getDisplayName()) && !joined.equals(player.getDisplayName()), joined);

        Set<String> rankNames = new HashSet<>();
        for (String rank : RANKS) {
            CraftPlayer holder = join(false, rank);
            assertEquals(holder.getDisplayName(), holder.getPlayerListName());
            assertTrue(holder.getDisplayName().endsWith(holder.getName()));
            // Removing the plain name leaves only the rank prefix; the set keeps the distinct
            // prefixes.
            rankNames.add(holder.getDisplayName().replace(holder.getName(), ""));
        }
        CraftPlayer op = join(true), none = join(false);
        rankNames.add(none.getDisplayName().replace(none.getName(), ""));
        // Eight ranks plus the no-rank prefix make nine, so each rank must give its own prefix and
        // no-rank must differ from all of them.
        assertEquals(9, rankNames.size());
        CraftPlayer owner = join(false, "ranks.owner", "ranks.vip");
        // An owner who also holds vip must show the same prefix as an op without rank permissions.
        // This requires owner to win over vip, and op to map to the owner prefix.
        assertEquals(owner.getDisplayName().replace(owner.getName(), ""), op.getDisplayName().replace(op.getName(), ""));
    }

    @Test
    void quitEmptiesTheInventoryAndTellsTheOthersTheDisplayName() {
        CraftPlayer stays = join(false), leaves = join(false, "ranks.mvp");
        // Only stays' messages during the quit are captured, and exactly one is expected.
        List<String> got = received(stays, () -> SERVER.quit(leaves));
        assertEquals(1, got.size());
        assertTrue(got.get(0).endsWith(leaves.getDisplayName()) && !got.get(0).equals(leaves.getDisplayName()));
        assertTrue(Arrays.stream(leaves.getInventory().getContents()).allMatch(Objects::isNull));
    }

    @Test
    void aKillPaysTheKillerAndCostsTheVictimWhoHoldsFivePoints() {
        CraftPlayer killer = join(false), victim = join(false), other = join(false);
        // Six hits at one health each (the flyer test shows 20.0 to 19.0) leave the killer at
        // 14.0. The kill messages are expected to carry 7.0, half that figure.
        for (int i = 0; i < 6; i++) {
            victim.hit(killer);
        }
        List<String> toKiller = new ArrayList<>();
        // The victim's capture wraps the killer's capture, so one kill fills both lists. The
        // killer's list is collected by side effect inside the Runnable.
        List<String> toVictim = received(victim, () -> toKiller.addAll(received(killer, () -> killer.kill(victim))));
        assertTrue(toVictim.get(0).startsWith(prefix()));
        assertTrue(toVictim.get(0).contains(killer.getName()) && toVictim.get(0).contains("7.0"), toVictim.get(0));
        assertTrue(toKiller.get(0).contains(victim.getName()) && toKiller.get(0).contains("7.0"), toKiller.get(0));
        assertEquals(20.0, killer.getHealth());
        // The first kill sets the killer's level to 1; the respawn test expects it back at 0.
        assertEquals(1, killer.getLevel());
        assertTrue(other.getSounds().contains(Sound.CHICKEN_HURT) && victim.getSounds().contains(Sound.CHICKEN_HURT));
        // Traced points: each kill adds 10 and each death takes 5, never going below 0. One kill
        // from 0 gives 10.
        assertTrue(run(killer, "/stats").get(2).endsWith("10"));

        victim.kill(killer);
        // The victim now holds points, so this kill is expected to send one message more than the
        // first kill did.
        assertEquals(toVictim.size() + 1, received(victim, () -> killer.kill(victim)).size());
        List<String> killerStats = run(killer, "/stats"), victimStats = run(victim, "/stats");
        // Killer: 0 +10 = 10, -5 = 5, +10 = 15, with 2 kills and 1 death. Victim: 0 stays 0 on the
        // first death, +10 = 10, -5 = 5, with 1 kill and 2 deaths.
        assertTrue(killerStats.get(2).endsWith("15") && killerStats.get(3).endsWith("2") && killerStats.get(4).endsWith("1"));
        assertTrue(victimStats.get(2).endsWith("5") && victimStats.get(3).endsWith("1") && victimStats.get(4).endsWith("2"));
        // DATA is wiped only at server start, so every player's stats land in this single .yml
        // file, keyed by name.
        File[] files = DATA.listFiles((dir, name) -> name.endsWith(".yml") && !name.equals("config.yml"));
        assertEquals(1, files.length);
        YamlConfiguration stats = YamlConfiguration.loadConfiguration(files[0]);
        assertTrue(stats.get(killer.getName()) != null && stats.get(victim.getName()) != null);
    }

    @Test
    void aDeathClearsDropsAndExperienceAndWithoutAKillerAwardsNothing() {
        CraftPlayer victim = join(false);
        List<PlayerDeathEvent> death = new ArrayList<>();
        // The event has no killer, and its drops list is a mutable ArrayList so the listener can
        // empty it. The victim must receive nothing, and the set experience and death message must
        // be replaced.
        assertEquals(List.of(), received(victim, () -> death.add(SERVER.getPluginManager().callEvent(
                new PlayerDeathEvent(victim, new ArrayList<>(List.of(new ItemStack(Material.STONE))), 7, "slain")))));
        assertTrue(death.get(0).getDrops().isEmpty());
        assertEquals(0, death.get(0).getDroppedExp());
        assertNotEquals("slain", death.get(0).getDeathMessage());
        List<String> stats = run(victim, "/stats");
        assertTrue(stats.subList(2, 5).stream().allMatch(line -> line.endsWith("0")));
    }

    @Test
    void killStreaksNameThePlayerAtTheirLevels() {
        CraftPlayer killer = join(false), victim = join(false);
        // Fifty kills reach every streak level. Filtering keeps only streak announcements, which
        // must arrive once each, in level order.
        List<String> got = received(killer, () -> kill(killer, victim, 50));
        List<String> streaks = new ArrayList<>();
        for (int level : new int[] {3, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50}) {
            streaks.add(text("streaks.level-" + level).replace("%player%", killer.getName()));
        }
        assertEquals(streaks, got.stream().filter(streaks::contains).toList());
    }

    @Test
    void respawnGivesAdventureLevelZeroAndTheHotbarAgain() {
        // The victim holds pvp.build and switches to build mode before the last death, so the
        // respawn must undo it. The victim's earlier kill raised its level, so level 0 proves a
        // reset.
        CraftPlayer killer = join(false), victim = join(false, "pvp.build");
        killer.kill(victim);
        victim.kill(killer);
        victim.chat("/build");
        killer.kill(victim);
        assertEquals(GameMode.ADVENTURE, victim.getGameMode());
        assertEquals(0, victim.getLevel());
        assertEquals(text("items.star"), victim.getInventory().getItem(2).getItemMeta().getDisplayName());
        assertEquals(text("items.feather"), victim.getInventory().getItem(6).getItemMeta().getDisplayName());
    }

    @Test
    void theSidebarShowsEachPlayersStatsAndStopsForThoseWhoLeft() {
        CraftPlayer killer = join(false), victim = join(false);
        killer.kill(victim);
        // One tick lets the sidebar task run. The scores are used as line positions: 9 online
        // count, 6 kills, 5 deaths, 4 points, 3 tier label, 0 footer.
        SERVER.tick(1);
        assertEquals(text("scoreboard.title"), killer.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        assertEquals(String.valueOf(SERVER.getOnlinePlayers().size()), line(killer, 9));
        assertTrue(line(killer, 6).endsWith("1") && line(killer, 5).endsWith("0") && line(killer, 4).endsWith("10"));
        assertTrue(line(victim, 6).endsWith("0") && line(victim, 5).endsWith("1") && line(victim, 4).endsWith("0"));
        // 10 points and 0 points fall in the same tier, so both players show the same label.
        assertEquals(line(killer, 3), line(victim, 3));
        assertEquals(text("scoreboard.footer"), line(victim, 0));

        SERVER.quit(victim);
        Scoreboard left = victim.getScoreboard(), stays = killer.getScoreboard();
        SERVER.tick(120);
        // After quitting, the victim's scoreboard is no longer replaced, while the killer's is
        // swapped for a new one within 120 ticks.
        assertSame(left, victim.getScoreboard());
        assertNotSame(stays, killer.getScoreboard());
        assertEquals(String.valueOf(SERVER.getOnlinePlayers().size()), line(killer, 9));
    }

    @Test
    void pointsTiersLabelTheStatsTheSidebarAndTheChat() {
        CraftPlayer low = join(false), some = join(false), high = join(false), victim = join(false);
        some.kill(victim);
        // Traced points: low 0, some 10, high 31 × 10 = 310. Only high should reach a different
        // tier.
        kill(high, victim, 31);
        SERVER.tick(1);
        List<CraftPlayer> players = List.of(low, some, high);
        List<String> stats = players.stream().map(p -> run(p, "/stats").get(5)).toList();
        List<String> sidebar = players.stream().map(p -> line(p, 3)).toList();
        List<String> chat = players.stream().map(p -> {
            String line = received(p, () -> p.chat("hi")).get(0);
            // The chat label is whatever precedes the display name in the message the sender
            // receives.
            return line.substring(0, line.indexOf(p.getDisplayName()));
        }).toList();
        for (List<String> labels : List.of(stats, sidebar, chat)) {
            assertEquals(labels.get(0), labels.get(1));
            assertNotEquals(labels.get(1), labels.get(2));
        }
        // Even at 0 points, the chat carries a non-empty tier label.
        assertFalse(chat.get(0).isEmpty());
    }

    @Test
    void chatTranslatesColoursOnlyForThoseWithThePermissionAndKeepsPercentSigns() {
        CraftPlayer colourful = join(false, "pvp.chatcolor"), plain = join(false);
        // Codes are translated only for the sender with pvp.chatcolor. The % sign must survive in
        // both cases.
        assertTrue(received(plain, () -> colourful.chat("&cred 100%")).get(0).endsWith(colour("&cred 100%")));
        assertTrue(received(colourful, () -> plain.chat("&cred 100%")).get(0).endsWith("&cred 100%"));
    }

    @Test
    void theTabListShowsThePrefixAndTheGroupOfThePermissionEverySixtyTicks() {
        CraftPlayer player = join(false), op = join(true), owner = join(false, "ranks.owner");
        SERVER.tick(1);
        // The -1 limit keeps a trailing empty piece, so footer[0] is the text before %group% even
        // when %group% ends the string.
        String[] footer = CONFIG.getString("tablist.footer").split("%group%", -1);
        // The group is what follows the coloured lead text in the footer, and the header must use
        // the same group.
        String group = player.getTabFooter().substring(colour(footer[0]).length());
        assertEquals(text("tablist.header").replace("%group%", group), player.getTabHeader());
        assertTrue(player.getTabHeader().startsWith(prefix()));
        assertEquals(op.getTabFooter(), owner.getTabFooter());
        player.addPermission("ranks.vip");
        SERVER.tick(60);
        // Adding vip changes the footer within 60 ticks. It then differs from both the earlier
        // group and the owner group that op shows.
        assertNotEquals(colour(footer[0]) + group, player.getTabFooter());
        assertNotEquals(op.getTabFooter(), player.getTabFooter());
    }

    /** The scheduler's tasks that are still queued. */
    static long queuedTasks() {
        // Scheduling and cancelling an empty task reveals the next task id. Ids below it that are
        // still queued are counted, which assumes ids count up from 1.
        int next = SERVER.getScheduler().scheduleSyncRepeatingTask(SERVER.getPluginCommand("kit").getPlugin(), () -> { }, 1, 1);
        SERVER.getScheduler().cancelTask(next);
        return IntStream.range(1, next).filter(SERVER.getScheduler()::isQueued).count();
    }

    @Test
    void aPlayerKeepsOneTabListTaskThroughRespawnsAndNoneAfterLeaving() {
        CraftPlayer killer = join(false);
        long before = queuedTasks();
        CraftPlayer victim = join(false);
        long joined = queuedTasks();
        kill(killer, victim, 3);
        // Three deaths and respawns must leave the task count where the join left it, so each
        // respawn may not add a task.
        assertEquals(joined, queuedTasks());
        SERVER.quit(victim);
        assertEquals(before, queuedTasks());
    }

    @Test
    void theNetherStarOpensTheKitWindowAndAPlainStarOrFeatherDoesNothing() {
        CraftPlayer player = join(false);
        player.hold(2);
        player.use();
        assertEquals(text("kits.title"), player.getOpenWindow().getName());
        player.closeInventory();
        for (Material type : List.of(Material.NETHER_STAR, Material.FEATHER)) {
            player.getInventory().setItem(0, new ItemStack(type));
            player.hold(0);
            // A plain star or feather, without the configured name, must print nothing to
            // System.err, open no window and grant no flight. The type name labels any failure.
            assertEquals("", errors(player::use), type.name());
            assertNull(player.getOpenWindow());
            assertFalse(player.getAllowFlight());
        }
    }
}
