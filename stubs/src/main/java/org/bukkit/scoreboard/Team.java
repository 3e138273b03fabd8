// Stand-in for the Bukkit API (not the real server): a team of a scoreboard, its prefix and its players by name.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private String prefix = "";

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    /** As in 1.8, a prefix is at most 16 characters. */
    public void setPrefix(String value) {
        if (value.length() > 16) {
            throw new IllegalArgumentException("Prefix '" + value + "' is longer than the limit of 16 characters");
        }
        prefix = value;
    }

    /** Adds the player, who leaves any other team of this scoreboard. */
    public void addPlayer(Player player) {
        scoreboard.leaveTeams(player.getName());
        entries.add(player.getName());
    }

    public boolean removePlayer(Player player) {
        return entries.remove(player.getName());
    }

    /** The names in the team. */
    public Set<String> getEntries() {
        return entries;
    }

    /** The players of the team who are online. */
    public Set<Player> getPlayers() {
        return entries.stream().map(entry -> Bukkit.getServer().getPlayer(entry)).filter(Objects::nonNull)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
