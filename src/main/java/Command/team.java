/*
 * Shows players a fixed staff list: a header, three owner lines and two admin lines, each with a
 * coloured rank and a white name, followed by the shared text in SystemData.infos. The console
 * gets no reply.
 */
package Command;

import Data.SystemData;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class team implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			p.sendMessage(ChatColor.GREEN + "[]====================TEAM================[]");						
			p.sendMessage(ChatColor.DARK_RED + "OWNER:" + ChatColor.WHITE + "DevExample");
			p.sendMessage(ChatColor.DARK_RED + "OWNER:" + ChatColor.WHITE + "OwnerExample2");
			p.sendMessage(ChatColor.DARK_RED + "OWNER:" + ChatColor.WHITE + "OwnerExample3");
			p.sendMessage(ChatColor.RED + "ADMIN:" + ChatColor.WHITE + "AdminExample1");
			p.sendMessage(ChatColor.RED + "ADMIN:" + ChatColor.WHITE + "AdminExample2");

			// The closing line comes from SystemData, so it can be changed there without editing
			// this class.
			p.sendMessage(SystemData.infos);
		}
		return true;
	}
}
