// Stand-in for the Bukkit API (not the real server): a plugin loaded from its jar or class folder in a class loader
// of its own, with its plugin.yml, its data folder plugins/<name>/ and its config.yml (the jar's one as defaults).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The fields are filled from the static loading values that load sets around the constructor call,
 * so a subclass only works when made through load, a method Bukkit's JavaPlugin does not have. The
 * data folder is always plugins/<name> under the working directory.
 */
public abstract class JavaPlugin implements Plugin {
    private static Server loadingServer;
    private static URLClassLoader loadingLoader;
    private static FileConfiguration loadingDescription;

    private final Server server = loadingServer;
    private final URLClassLoader loader = loadingLoader;
    private final FileConfiguration description = loadingDescription;
    private final File dataFolder = new File("plugins", description.getString("name"));
    private FileConfiguration config;

    /** Reads the plugin.yml at the location and makes its main class; the constructor may already read the config. */
    public static JavaPlugin load(Server server, File location) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {location.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        FileConfiguration description = read(loader, "plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException("no plugin.yml in " + location);
        }
        loadingServer = server;
        loadingLoader = loader;
        loadingDescription = description;
        try {
            return (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        } finally {
            loadingServer = null;
            loadingLoader = null;
            loadingDescription = null;
        }
    }

    private static FileConfiguration read(URLClassLoader loader, String resource) throws IOException {
        URL url = loader.findResource(resource);
        if (url == null) {
            return null;
        }
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return YamlConfiguration.loadConfiguration(reader);
        }
    }

    @Override
    public String getName() {
        return description.getString("name");
    }

    public FileConfiguration getDescription() {
        return description;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        try {
            config.setDefaults(read(loader, "config.yml"));
        } catch (IOException e) {
            server.report("Could not read the config.yml of " + getName(), e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            server.report("Could not save the config.yml of " + getName(), e);
        }
    }

    public void onEnable() {
    }
}
