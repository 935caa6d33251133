// Stand-in for the Bukkit API: who types a command. As a sender of its own it is the console,
// which holds every permission; every message it gets is printed as "[name] text" and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<String>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
