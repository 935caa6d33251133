package Command;

import Data.SystemData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Makes it night on the sender's own world. Tag does the same for the day with its own node, time
 * and message.
 */
public class nacht implements CommandExecutor {

	private final String permission;
	private final long time;
	private final String message;

	public nacht() {
		this("ServerSystem.nacht", 13000, SystemData.nacht);
	}

	nacht(String permission, long time, String message) {
		this.permission = permission;
		this.time = time;
		this.message = message;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(SystemData.Console);
			return true;
		}
		Player p = (Player) sender;
		if (p.hasPermission(permission)) {
			p.getWorld().setTime(time);
			p.sendMessage(SystemData.logo + message);
		} else {
			p.sendMessage(SystemData.noPerm);
		}
		return true;
	}
}
