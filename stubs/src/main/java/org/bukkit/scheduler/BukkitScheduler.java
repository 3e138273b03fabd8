// Stand-in for the Bukkit API (not the real server): repeating tasks, run as the server ticks (Server.tick).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Time moves here only through tick, which runs each due task in the order tasks were scheduled. A
 * delay or period below 1 counts as 1, and a task's exception is reported without stopping the
 * others.
 */
public class BukkitScheduler {
    private static final class Task {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int nextId = 1;
    private long currentTick;

    /** First run after delay ticks (at least the next tick), then every period ticks; answers the task id. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        tasks.put(nextId, new Task(plugin, runnable, currentTick + Math.max(1, delay), Math.max(1, period)));
        return nextId++;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    public boolean isQueued(int taskId) {
        return tasks.containsKey(taskId);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
                Task task = entry.getValue();
                if (task.nextRun > currentTick || !tasks.containsKey(entry.getKey())) {
                    continue;
                }
                task.nextRun += task.period;
                try {
                    task.runnable.run();
                } catch (Throwable e) {
                    Bukkit.getServer().report("Task #" + entry.getKey() + " of " + task.plugin.getName() + " failed", e);
                }
            }
        }
    }
}
