/*
 * Checks only the permission ServerSystem.cc, not the sender type, so the console may run it too;
 * a sender without it gets SystemData.noPerm and no one's chat changes.
 */
package Command;

import Data.SystemData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Clears the chat of every online player with 100 empty lines.
 */
public class cc implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("ServerSystem.cc")) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				for (int i = 0; i < 100; i++) {
					all.sendMessage("");
				}
			}
		} else {
			sender.sendMessage(SystemData.noPerm);
		}
		// True on both paths, so no usage text follows.
		return true;
	}
}
