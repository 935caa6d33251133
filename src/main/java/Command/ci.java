/*
 * Clears inventories. A player with ServerSystem.ci clears their own inventory when no argument is
 * given, or a named online player's when one is given; more arguments are refused. Players without
 * the permission are told so.
 */
package Command;

import Data.SystemData;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class ci implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only a player may use it; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(SystemData.Console);
			return true;
		}
		Player p = (Player) sender;
		
		if (p.hasPermission("ServerSystem.ci")) {
			if(args.length == 0){
				p.getInventory().clear();
				return true;
			} else
				if(args.length == 1){
					// Bukkit.getPlayer looks up an online player by name. An unknown name gives
					// null, and nothing is cleared or reported.
					Player ziel = Bukkit.getPlayer(args[0]);
					if (ziel != null) {
						ziel.getInventory().clear();
					}
					return true;
				} else
					if(args.length >= 1){
						p.sendMessage("Zu viele Argumente.");
						// Returning false makes Bukkit also show the command's usage text.
						return false;
					}
		} else {
			p.sendMessage("Du hast keine Permissions");
			return false;
		}
	return true;
	}
}
