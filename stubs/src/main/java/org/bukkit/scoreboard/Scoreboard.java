// Stand-in for the Bukkit API (not the real server): teams by name and objectives; a player is in one team at most.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Teams and objectives are kept by name in the order they were registered. The criteria given to
 * registerNewObjective are not stored, unlike Bukkit, whose objectives return them from
 * getCriteria.
 */
public class Scoreboard {
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Team registerNewTeam(String name) {
        if (name.length() > 16) {
            throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
        }
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getPlayerTeam(Player player) {
        return teams.values().stream().filter(team -> team.getEntries().contains(player.getName())).findFirst().orElse(null);
    }

    public Objective registerNewObjective(String name, String criteria) {
        if (name.length() > 16) {
            throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(this, name);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(objective -> objective.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    void leaveTeams(String entry) {
        teams.values().forEach(team -> team.getEntries().remove(entry));
    }

    void clearSlot(DisplaySlot slot) {
        objectives.values().stream().filter(objective -> objective.getDisplaySlot() == slot).forEach(objective -> objective.clearSlot());
    }
}
