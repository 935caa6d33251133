package Listeners;

import de.Calveria.tutorial.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the join and quit messages with messages.joinmsg and messages.quitmsg from the config,
 * & codes turned into colour codes.
 */
public class JoinQuitListener implements Listener {

	private Main plugin;

	public JoinQuitListener(Main instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.joinmsg")));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.quitmsg")));
	}
}
