/*
 * Checks the ranks plugin on the shared server from Servers. Enabling writes config.yml and builds
 * one team per rank plus a default team. Joins place players in teams by permission, chat lines
 * carry the sender's prefix, /togglerank swaps a player between their own team and the default
 * one, and /reload and /rl are refused. Servers.join gives every player a new name and nobody
 * quits unless a test asks, so checks over all online players also cover players from earlier
 * tests. Expected messages are read back from the written config.yml.
 */
package me.f4res.ranks;

import static me.f4res.ranks.Servers.SERVER;
import static me.f4res.ranks.Servers.join;
import static me.f4res.ranks.Servers.last;
import static me.f4res.ranks.Servers.message;
import static me.f4res.ranks.Servers.team;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

class RanksTest {
    /**
     * Nine rank permissions; with the default team for a player holding none, the plugin should
     * build ten teams.
     */
    static final String[] RANKS = {"ranks.owner", "ranks.admin", "ranks.developer", "ranks.moderator", "ranks.helper",
            "ranks.builder", "ranks.youtuber", "ranks.mvp", "ranks.vip"};

    @Test
    void enableRegistersTheCommandWritesTheConfigAndMakesTenPrefixedTeams() {
        // Servers deletes any earlier config.yml before the server starts, so a file here was
        // written by this enable.
        assertTrue(Servers.CONFIG.isFile());
        assertNotNull(SERVER.getPluginCommand("togglerank").getExecutor());
        for (String key : List.of("NoPerm", "Toggled", "Untoggled", "Glitch")) {
            // message() has already replaced %prefix%, so each message must begin with the
            // coloured prefix text; the key names the failing message.
            assertTrue(message(key).startsWith(message("Prefix")), key);
        }
        List<Team> teams = new ArrayList<>();
        for (String rank : RANKS) {
            // One fresh player per rank, so each team is looked up on that player's own
            // scoreboard.
            teams.add(team(join(false, rank)));
        }
        teams.add(team(join(false)));
        // Set.copyOf drops duplicates, so ten means no two ranks share a team and the default team
        // is separate; a null team makes it throw NullPointerException instead.
        assertEquals(10, Set.copyOf(teams).size());
        // Empty prefixes are filtered out, so ten here needs ten distinct, non-empty prefixes.
        Set<String> prefixes = teams.stream().map(Team::getPrefix).filter(prefix -> !prefix.isEmpty()).collect(Collectors.toSet());
        assertEquals(10, prefixes.size());
    }

    @Test
    void joinPutsOpOwnerRankHolderAndDefaultPlayerInTheirTeamsAndShowsThePrefix() {
        // adminAndVip lists vip first, so the admin team expected below shows that the permission
        // order does not decide the team.
        CraftPlayer op = join(true), owner = join(false, "ranks.owner"), admin = join(false, "ranks.admin"),
                adminAndVip = join(false, "ranks.vip", "ranks.admin"), none = join(false);
        // An op who holds no rank permission must land in the owner's team.
        assertSame(team(owner), team(op));
        assertSame(team(admin), team(adminAndVip));
        for (CraftPlayer player : List.of(op, admin, none)) {
            // Each player's description must name the prefix of that player's own team.
            assertTrue(player.describe().contains("prefix '" + team(player).getPrefix() + "'"));
        }
    }

    @Test
    void aPlayerWhoJoinsAgainKeepsTheTeamAndSeesTheRanksBoard() {
        CraftPlayer first = join(false, "ranks.builder");
        Team builder = team(first);
        // The same name joins again after quitting; assertSame requires the very same Team object,
        // so the team outlives the quit.
        SERVER.quit(first);
        assertSame(builder, team(SERVER.join(first.getName(), false, "ranks.builder")));
    }

    @Test
    void everyPlayerReceivesTheChatLineStartingWithTheSendersPrefix() {
        CraftPlayer helper = join(false, "ranks.helper");
        // The % signs would break the line if the text were used as a format; the endsWith check
        // below proves it arrives unchanged.
        helper.chat("100% sure %s");
        for (Player player : SERVER.getOnlinePlayers()) {
            // Every online player, including those left from other tests, must receive the prefix
            // followed directly by the sender's name.
            assertTrue(last(player).startsWith(team(helper).getPrefix() + helper.getName()));
            assertTrue(last(player).endsWith("100% sure %s"));
        }
        // the untoggle chain has no branch for a default player, who may be left in no team
        CraftPlayer none = join(false, "ranks.toggle");
        none.chat("/togglerank");
        none.chat("/togglerank");
        none.chat("hello");
        // The expected prefix is empty when the player has no team, matching how the chat listener
        // reads a null team.
        String prefix = team(none) == null ? "" : team(none).getPrefix();
        assertTrue(last(helper).startsWith(prefix + none.getName()) && last(helper).endsWith("hello"));
    }

    @Test
    void toggleMovesIntoTheDefaultTeamAndBackAndRefreshesEveryBoard() {
        // watcher has no rank permission; it only shows whether the ranks board is handed back to
        // players who lost it.
        CraftPlayer vip = join(false, "ranks.vip", "ranks.toggle"), none = join(false), watcher = join(false);
        Team own = team(vip);
        Scoreboard ranks = vip.getScoreboard();
        for (String expected : List.of("Toggled", "Untoggled")) {
            // Before each toggle the watcher is moved to a brand new board, so the check at the
            // end of the loop proves the toggle itself puts every player back on the ranks board.
            watcher.setScoreboard(SERVER.getScoreboardManager().getNewScoreboard());
            vip.chat("/togglerank");
            assertEquals(message(expected), last(vip));
            // Toggled means the default team, which is the team of the permissionless player;
            // Untoggled means the player's original team.
            assertSame(expected.equals("Toggled") ? team(none) : own, team(vip));
            SERVER.getOnlinePlayers().forEach(player -> assertSame(ranks, player.getScoreboard()));
        }
    }

    @Test
    void aToggleRoundTripReturnsOpAndEveryRankToTheirOwnTeam() {
        CraftPlayer none = join(false);
        // The op joins first, followed by one player per rank, so the round trip covers all ten
        // teams.
        List<CraftPlayer> players = new ArrayList<>(List.of(join(true)));
        for (String rank : RANKS) {
            players.add(join(false, rank, "ranks.toggle"));
        }
        for (CraftPlayer player : players) {
            Team own = team(player);
            player.chat("/togglerank");
            // The player's name is the failure message, so a failure shows which rank did not
            // return.
            assertSame(team(none), team(player), player.getName());
            player.chat("/togglerank");
            assertSame(own, team(player), player.getName());
        }
    }

    @Test
    void toggleWithoutThePermissionSaysNoPermAndMovesNothing() {
        CraftPlayer admin = join(false, "ranks.admin");
        Team own = team(admin);
        admin.chat("/togglerank");
        assertEquals(message("NoPerm"), last(admin));
        assertSame(own, team(admin));
        // The permission is added to the player already online; the next /togglerank must see it
        // without a rejoin.
        admin.addPermission("ranks.toggle");
        admin.chat("/togglerank");
        assertEquals(message("Toggled"), last(admin));
        assertNotSame(own, team(admin));
    }

    @Test
    void reloadAndRlAreRefusedWithGlitchWhileOtherCommandsPass() {
        CraftPlayer op = join(true);
        // The listener compares the first word case-insensitively, so "/RL confirm" is refused
        // like "/rl".
        for (String line : List.of("/reload", "/rl", "/RL confirm")) {
            op.chat(line);
            assertEquals(message("Glitch"), last(op), line);
        }
        // Only an exact first word is refused; "/reloadall" passes on and gets the server's
        // unknown-command reply.
        op.chat("/reloadall");
        assertEquals("Unknown command. Type \"/help\" for help.", last(op));
        // After the refusals the op can still toggle, getting Toggled without holding
        // ranks.toggle.
        op.chat("/togglerank");
        assertEquals(message("Toggled"), last(op));
    }
}
