// Stand-in for the Bukkit API (not the real server): an objective with its display slot, name and scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot displaySlot;
    private String displayName;

    Objective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    /** One objective per slot of a scoreboard: another one there leaves it. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.clearSlot(slot);
        displaySlot = slot;
    }

    void clearSlot() {
        displaySlot = null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, Score::new);
    }

    public Map<String, Score> getScores() {
        return scores;
    }
}
