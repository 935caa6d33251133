/*
 * Shows players who hold ServerSystem.infoadmin a help page: a header, the plugin version and one
 * line per admin command with its purpose. Everyone else, the console included, gets no reply. The
 * method always returns true, so Bukkit never prints usage text.
 */
package Command;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class serversystem implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			// No message is sent when the permission is missing, so the command looks silent to
			// ordinary players.
			if(p.hasPermission("ServerSystem.infoadmin")){
				p.sendMessage(ChatColor.BLUE + "--------------------" + ChatColor.GOLD + "ServerSystem" + ChatColor.BLUE + "--------------------"); 
				p.sendMessage(ChatColor.BLUE + "Created by:" + ChatColor.DARK_RED + ChatColor.BOLD + " DevExample"); 
				p.sendMessage(ChatColor.BLUE + "Version" + ChatColor.DARK_BLUE + " || " + ChatColor.DARK_RED + "0.7");
				// Each line below has the same layout: the command in blue, a dark blue separator
				// and a grey description. Add a new command by copying one of these lines.
				p.sendMessage(ChatColor.BLUE + "/infos" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr kannst du die infos über den Server finden.");
				p.sendMessage(ChatColor.BLUE + "/cc" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du den Chat Leeren");
				p.sendMessage(ChatColor.BLUE + "/ci" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du das Inventori Leeren");
				p.sendMessage(ChatColor.BLUE + "/sreload" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du den Server reloaden");
				p.sendMessage(ChatColor.BLUE + "/nacht" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du Nacht auf deiner Welt machen");
				p.sendMessage(ChatColor.BLUE + "/tag" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du Tag auf deiner Welt machen");				
			}
		}
		return true;
	}
}
