// Stand-in for the Bukkit API (not the real server): the score of one entry of an objective.
package org.bukkit.scoreboard;

public class Score {
    private final String entry;
    private int score;

    Score(String entry) {
        this.entry = entry;
    }

    public String getEntry() {
        return entry;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int value) {
        score = value;
    }
}
