/*
 * Sends players fixed voting instructions: a server header, where to vote, what to enter on the
 * page and how long the reward takes to arrive. Console senders get no reply, and the command
 * always returns true, so Bukkit prints no usage text.
 */
package Command;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class vote implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			p.sendMessage(ChatColor.BLUE + "[]" + ChatColor.AQUA + "------------" + ChatColor.BLUE + "ExampleServer" + ChatColor.AQUA + "------------" + ChatColor.BLUE + "[]"); 
			p.sendMessage(ChatColor.BLUE + "Du willst Voten und damit dein gratis Keks erhalten ?");
			p.sendMessage(ChatColor.BLUE + "Dann Klicke auf diesen link:" + ChatColor.AQUA + " http://vote.example");
			p.sendMessage(ChatColor.BLUE + "Dort wirst du zum voten auf eine Website weitergeleitet.");
			p.sendMessage(ChatColor.DARK_AQUA + "Gib oben den jeweils gegebenen Code ein und in die untere Zeile deinen Minecraft Namen"); 
			p.sendMessage(ChatColor.BLUE + "Warte ca. 3 - 4 Minuten dan müsste deine Belohnung angekommen sein!"); 
		}
		return true;
	}
}
