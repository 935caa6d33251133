// Stand-in for the Bukkit API: the base of a plug-in's main class, with its server, commands and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before it enables the plug-in; a reload calls it again to read the config anew. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.config = null;
	}

	public Server getServer() {
		return server;
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return server.getCommand(name);
	}

	/** The data folder's config.yml, with the plug-in jar's config.yml for the keys it lacks. */
	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream jar = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				File file = new File(dataFolder, "config.yml");
				try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
					config = new FileConfiguration(in, new FileConfiguration(jar, null));
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
