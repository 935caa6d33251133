/*
 * Sends a player three fixed chat lines with plugin information; the console gets nothing, and the
 * command always returns true, so no usage text is shown.
 */
package Command;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class infos implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			p.sendMessage(ChatColor.GREEN + "[]====================INFO================[]");						
			p.sendMessage(ChatColor.GREEN + "Das Plugin wurde von DevExample gecodet");
			p.sendMessage(ChatColor.GREEN + "Plugin version 0.7");
		}
		return true;
	}
}
