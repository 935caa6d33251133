// Stand-in for a Bukkit server, not a game server: it loads one plug-in by its plugin.yml, enables
// it, keeps the online players and the world "world", and runs console lines (see run and main).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("console");
	private final Map<String, Map<String, Object>> declared;
	private final JavaPlugin plugin;
	private final File dataFolder;

	/** Loads the plug-in that the loader's plugin.yml names, with its data folder in pluginsFolder, and enables it. */
	public Server(ClassLoader loader, File pluginsFolder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		@SuppressWarnings("unchecked")
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		declared = commands;
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		enable();
	}

	void enable() {
		plugin.init(this, dataFolder);
		for (Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
			Object usage = c.getValue() == null ? null : c.getValue().get("usage");
			commands.put(c.getKey(), new PluginCommand(usage == null ? "/" + c.getKey() : usage.toString()));
		}
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
		commands.clear();
		pluginManager.clear();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/** Every online player and the console get the message. */
	public void broadcastMessage(String message) {
		for (Player p : players.values()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** The console for "console", else the online player of that name; one who is not online joins first, at (0, 64, 0) of "world". */
	public CommandSender sender(String name) {
		if (name.equals("console")) {
			return console;
		}
		Player p = getPlayer(name);
		if (p == null) {
			p = new Player(name, new Location(world, 0, 64, 0, 0, 0));
			players.put(name.toLowerCase(), p);
			PlayerJoinEvent e = new PlayerJoinEvent(p, name + " joined the game");
			pluginManager.callEvent(e);
			if (e.getJoinMessage() != null) {
				broadcastMessage(e.getJoinMessage());
			}
		}
		return p;
	}

	/**
	 * Runs one console line: "NAME /command args", "console /command args", "NAME op",
	 * "NAME move X Y Z [YAW PITCH]", "NAME look", "NAME quit" or "block X Y Z MATERIAL".
	 */
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].equals("block")) {
			world.setType(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Material.valueOf(a[4]));
			return;
		}
		CommandSender sender = sender(a[0]);
		if (a[1].startsWith("/")) {
			dispatch(sender, line.trim().substring(a[0].length()).trim());
			return;
		}
		Player p = (Player) sender;
		Location l = p.getLocation();
		if (a[1].equals("op")) {
			p.setOp(true);
		} else if (a[1].equals("move")) {
			p.teleport(new Location(l.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : l.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : l.getPitch()));
			pluginManager.callEvent(new PlayerMoveEvent(p));
		} else if (a[1].equals("look")) {
			System.out.println("[look] " + p.getName() + ": " + l + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
					+ ", inventory " + p.getInventory().getContents() + ", time " + l.getWorld().getTime());
		} else if (a[1].equals("quit")) {
			PlayerQuitEvent e = new PlayerQuitEvent(p, p.getName() + " left the game");
			pluginManager.callEvent(e);
			players.remove(p.getName().toLowerCase());
			if (e.getQuitMessage() != null) {
				broadcastMessage(e.getQuitMessage());
			}
		} else {
			System.out.println("Unknown action: " + line);
		}
	}

	/** A player's line goes to PlayerCommandPreprocessEvent first; an executor's false sends the usage. */
	private void dispatch(CommandSender sender, String line) {
		if (sender instanceof Player) {
			pluginManager.callEvent(new PlayerCommandPreprocessEvent((Player) sender, line));
		}
		String[] words = line.substring(1).split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Loads the plug-in jar given as the argument, with plugins/ as its data folders, and runs standard input a line at a time until "stop". */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		Server server = new Server(loader, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty()) {
					server.run(line);
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot run \"" + line + "\": " + e);
			}
		}
		server.disable();
	}
}
