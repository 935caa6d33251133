/*
 * Handles /event for players. The set subcommand saves the player's position to the config, toggle
 * flips the shared event flag, and join teleports the player to the saved spot while the flag is
 * on. Non-players and unknown subcommands return false, which makes the server show the usage.
 */
package de.Calveria.tutorial;

import Data.SystemData;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TutorialCommand implements CommandExecutor {
	
	/**
	 * Captured once at class load, so Main must set instance before constructing this executor.
	 */
	public static Main plugin = Main.instance;
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args){
		
		if(!(cs instanceof Player)){
			cs.sendMessage(SystemData.Console);
			return false;
		}
		
		Player p = (Player) cs;
		
		// Players with ServerSystem.event.OP see all three subcommands in the hint, while others
		// see only join.
		if(args.length == 0){
			if(!p.hasPermission("ServerSystem.event.OP")){
			p.sendMessage(SystemData.helpmsg + "§b/event join");
			}else{
				p.sendMessage(SystemData.helpmsg + "§b/event <join:set:toggle>");
			}
		}
		
		else if (args[0].equalsIgnoreCase("set")){
			if(args.length == 1){
				if(p.hasPermission("DSS.event.op.set")){
					// Saves the world name, coordinates and view angles under separate event keys,
					// then writes the file so the spot survives restarts.
					plugin.getConfig().set("event.w", p.getWorld().getName());
					plugin.getConfig().set("event.x", p.getLocation().getX());
					plugin.getConfig().set("event.y", p.getLocation().getY());
					plugin.getConfig().set("event.z", p.getLocation().getZ());
					plugin.getConfig().set("event.yaw", p.getLocation().getYaw());
					plugin.getConfig().set("event.pitch", p.getLocation().getPitch());
					plugin.saveConfig();
					p.sendMessage("§aEvent auf deine Location geändert.");
				}else{
					p.sendMessage(SystemData.noPerm);
				}
			}
		}
		
		else if (args[0].equalsIgnoreCase("join")){
			if(args.length == 1){
				// The presence of event.w counts as a saved location, because set writes all six
				// keys together.
				if(plugin.getConfig().contains("event.w")){
					if(SystemData.isEvent == true){
					World w = Bukkit.getWorld(plugin.getConfig().getString("event.w"));
					// Each value is read back as text and parsed.
					double x = Double.valueOf(plugin.getConfig().getString("event.x"));
					double y = Double.valueOf(plugin.getConfig().getString("event.y"));
					double z = Double.valueOf(plugin.getConfig().getString("event.z"));
					float yaw = Float.valueOf(plugin.getConfig().getString("event.yaw"));
					float pitch = Float.valueOf(plugin.getConfig().getString("event.pitch"));
					Location event = new Location(w, x, y, z, yaw, pitch);
					// getWorld returns null when no loaded world has the stored name.
					if(w != null){
						p.teleport(event);
					}else{
						p.sendMessage(SystemData.weltnicht);
					}
				}else{
					p.sendMessage("§cEs läuft zurzeit kein Event.");
				}
				}else{
					p.sendMessage("§cKein Event gesetzt.");
				}
			}
		}else if(args[0].equalsIgnoreCase("toggle")){
			if(args.length == 1){
				if(p.hasPermission("ServerSystem.event.op.toggle")){
					// The flag is static, so toggling it affects every player's join at once.
					if(SystemData.isEvent == true){
						SystemData.isEvent = false;
						p.sendMessage("§aEvent deaktiviert!");
					}else{
						SystemData.isEvent = true;
						Bukkit.broadcastMessage("§a§lJetzt Event mach §b/event join§a ! Das BlockHaven Team wünscht §bViel Spaß !:D");
						p.sendMessage("§aEvent aktiviert!");
					}
				}else{
					p.sendMessage(SystemData.noPerm);
				}
			}
		}else{
			// An unknown subcommand gets the command's usage.
			return false;
		}
		// Also reached when set, join or toggle get extra arguments, which then do nothing.
		return true;
	}

}
