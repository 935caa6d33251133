// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	/** The online player of that name, in any letter case, or null. */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	/** Disables the plug-in, forgets its commands' executors and its listeners, and enables it with its config read anew. */
	public static void reload() {
		server.disable();
		server.enable();
	}
}
