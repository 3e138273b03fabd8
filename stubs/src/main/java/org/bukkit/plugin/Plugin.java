// Stand-in for the Bukkit API (not the real server): a loaded plugin.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
