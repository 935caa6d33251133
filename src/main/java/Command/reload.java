package Command;

import Data.SystemData;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;

public class reload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(SystemData.Console);
			return true;
		}
		Player p = (Player) sender;
		// The server is reloaded only for the argument-free form with ServerSystem.sreload.
		// Anything else a player types is ignored without a message.
		if(args.length == 0){
			if(p.hasPermission("ServerSystem.sreload")){
				Bukkit.reload();
			}
		}
		return true;
	}
	
	public static void main(String[] args) {
	}
}
