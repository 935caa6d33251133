/*
 * Runs a parcour minigame on top of the plugin config. The /pa command stores the join, leave and
 * spawn points in the config as a world name plus coordinates, and teleports players in and out. A
 * static list records who is currently running. Move listeners look at the block under each
 * runner: one block type sends them back to the join point, and two others end the run with a
 * reward and send them to the spawn point. Typing /spawn or /home, or quitting, also takes a
 * player off the list. /pa set must have stored a join point before /pa join does anything but
 * report that none is set.
 */
package Command;

import Data.SystemData;

import de.Calveria.tutorial.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class ParcourCommand implements CommandExecutor, Listener {

	/**
	 * Gives access to the plugin's config, which holds every saved point, and to its save method.
	 */
	private Main plugin;

	/**
	 * Registering here means that building the object is enough to switch on the move, command and
	 * quit handlers below; no separate registration is needed.
	 */
	public ParcourCommand(final Main instance) {
		this.plugin = instance;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Being in this list is what "in the parcour" means to every handler. It is static, so all
	 * instances share it. Join checks contains before adding, so a player is never listed twice.
	 */
	public static ArrayList<Player> parcour = new ArrayList<Player>();

	/**
	 * Matches the first argument without regard to case. A known subcommand followed by extra
	 * arguments does nothing and sends no message. It always returns true, so Bukkit never prints
	 * the usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {

				// Parcour.OP only chooses which help text is shown; holders also see the three
				// setup subcommands.
				if (!p.hasPermission("Parcour.OP")) {

					p.sendMessage(ChatColor.GOLD + "[]" + ChatColor.AQUA + "------- " + ChatColor.GREEN + "Parcour"
							+ ChatColor.AQUA + " ------" + ChatColor.GOLD + "[]");
					p.sendMessage("");
					p.sendMessage(ChatColor.GOLD + "Join:" + ChatColor.DARK_AQUA + " /pa join");
					p.sendMessage(ChatColor.GOLD + "Leave:" + ChatColor.DARK_AQUA + " /pa leave");

				} else {

					p.sendMessage(ChatColor.GOLD + "[]" + ChatColor.AQUA + "------- " + ChatColor.GREEN + "Parcour"
							+ ChatColor.AQUA + " ------" + ChatColor.GOLD + "[]");
					p.sendMessage("");
					p.sendMessage(ChatColor.GOLD + "Join:" + ChatColor.DARK_AQUA + " /pa join");
					p.sendMessage(ChatColor.GOLD + "Leave:" + ChatColor.DARK_AQUA + " /pa leave");
					p.sendMessage(ChatColor.GOLD + "Parcour setzen:" + ChatColor.DARK_AQUA + " /pa set");
					p.sendMessage(ChatColor.GOLD + "Parcour Leave setzen:" + ChatColor.DARK_AQUA + " /pa setleave");

					p.sendMessage(ChatColor.GOLD + "Parcour Spawn setzen:" + ChatColor.DARK_AQUA + " /pa setspawn");
				}

			} else if (args[0].equalsIgnoreCase("join")) {

				// A join point counts as set when its world key exists. The other five keys are
				// assumed to have been written with it by /pa set.
				if (args.length == 1) {
					if (!parcour.contains(p)) {
						if (plugin.getConfig().contains("parcour.join.w")) {
							// The player is listed before the teleport, so the move listeners
							// treat them as a runner as soon as they arrive.
							parcour.add(p);
							World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.join.w"));
							// The value is saved as a double, read back with getString, which
							// gives its text form, and parsed again. For example, 12.5 is stored,
							// read as "12.5" and parsed back to 12.5.
							double x = Double.valueOf(plugin.getConfig().getString("parcour.join.x"));
							double y = Double.valueOf(plugin.getConfig().getString("parcour.join.y"));
							double z = Double.valueOf(plugin.getConfig().getString("parcour.join.z"));
							float yaw = Float.valueOf(plugin.getConfig().getString("parcour.join.yaw"));
							float pitch = Float.valueOf(plugin.getConfig().getString("parcour.join.pitch"));

							Location join = new Location(w, x, y, z, yaw, pitch);
							p.teleport(join);
							p.sendMessage(ChatColor.GREEN + "Du hast den Parcour betreten!");
						} else {
							p.sendMessage(ChatColor.RED + "Kein Parcour gesetzt.");
						}
					} else {
						p.sendMessage(ChatColor.RED + "Du bist bereits im Parcour.");
					}
				}
			} else if (args[0].equalsIgnoreCase("leave")) {
				if (args.length == 1) {
					if (parcour.contains(p)) {
						// If no leave point is set, the player stays in the list and keeps
						// running.
						if (plugin.getConfig().contains("parcour.leave.w")) {
							parcour.remove(p);
							World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.leave.w"));
							double x = Double.valueOf(plugin.getConfig().getString("parcour.leave.x"));
							double y = Double.valueOf(plugin.getConfig().getString("parcour.leave.y"));
							double z = Double.valueOf(plugin.getConfig().getString("parcour.leave.z"));
							float yaw = Float.valueOf(plugin.getConfig().getString("parcour.leave.yaw"));
							float pitch = Float.valueOf(plugin.getConfig().getString("parcour.leave.pitch"));

							Location leave = new Location(w, x, y, z, yaw, pitch);
							p.sendMessage(ChatColor.RED + "Du hast den Parcour verlassen.");
							p.teleport(leave);
						} else {
							p.sendMessage(ChatColor.RED + "Kein Parcour Ausgang gesetzt.");
						}
					} else {
						p.sendMessage(ChatColor.RED + "Du bist nicht im Parcour.");
					}
				}
			} else if (args[0].equalsIgnoreCase("setleave")) {
				if (args.length == 1) {
					// This permission, parcour.setleave, is checked separately from Parcour.OP,
					// which guards /pa set.
					if (p.hasPermission("parcour.setleave")) {
						// Only the world's name is stored; Bukkit.getWorld finds the world again
						// by that name when the point is used.
						plugin.getConfig().set("parcour.leave.w", p.getWorld().getName());
						plugin.getConfig().set("parcour.leave.x", p.getLocation().getX());
						plugin.getConfig().set("parcour.leave.y", p.getLocation().getY());
						plugin.getConfig().set("parcour.leave.z", p.getLocation().getZ());
						plugin.getConfig().set("parcour.leave.yaw", p.getLocation().getYaw());
						plugin.getConfig().set("parcour.leave.pitch", p.getLocation().getPitch());
						// Writes the config to disk so the point survives a restart. The same
						// three steps are used for the join and spawn points.
						plugin.saveConfig();
						p.sendMessage(ChatColor.GREEN + "Parcour Leave gesetzt.");
					} else {
						p.sendMessage(SystemData.noPerm);
					}
				}
			} else if (args[0].equalsIgnoreCase("set")) {
				if (args.length == 1) {
					if (p.hasPermission("Parcour.OP")) {
						plugin.getConfig().set("parcour.join.w", p.getWorld().getName());
						plugin.getConfig().set("parcour.join.x", p.getLocation().getX());
						plugin.getConfig().set("parcour.join.y", p.getLocation().getY());
						plugin.getConfig().set("parcour.join.z", p.getLocation().getZ());
						plugin.getConfig().set("parcour.join.yaw", p.getLocation().getYaw());
						plugin.getConfig().set("parcour.join.pitch", p.getLocation().getPitch());
						plugin.saveConfig();
						p.sendMessage(ChatColor.GREEN + "Parcour gesetzt!");
					} else {
						p.sendMessage(SystemData.noPerm);
					}
				}
			} else if (args[0].equalsIgnoreCase("setspawn")) {
				if (args.length == 1) {
					// A player without Parcour.setspawn gets no reply at all.
					if (p.hasPermission("Parcour.setspawn")) {
						plugin.getConfig().set("parcour.spawn.w", p.getWorld().getName());
						plugin.getConfig().set("parcour.spawn.x", p.getLocation().getX());
						plugin.getConfig().set("parcour.spawn.y", p.getLocation().getY());
						plugin.getConfig().set("parcour.spawn.z", p.getLocation().getZ());
						plugin.getConfig().set("parcour.spawn.yaw", p.getLocation().getYaw());
						plugin.getConfig().set("parcour.spawn.pitch", p.getLocation().getPitch());
						plugin.saveConfig();
						p.sendMessage(ChatColor.GREEN + "Parcour Spawn gesetzt!");
					}
				}
			}
		} else {
			// A console sender gets the text on standard output, not as a chat message.
			System.out.println(SystemData.Console);
		}
		return true;
	}

	// Stepping onto block id 5 sends the player back to the parcour start
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// getLocation returns a new Location, so lowering its Y below does not move the player.
		Location loc = e.getPlayer().getLocation();
		// Looks one block under the feet. A player standing at y = 64.0 is tested against the
		// block at y = 63.
		loc.setY(loc.getY() - 1);
		int id = loc.getBlock().getType().getId();
		if (id == Material.WOOD.getId()) {
			// Players not in the list can stand on this block without being affected.
			if (parcour.contains(p)) {
				World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.join.w"));
				double x = Double.valueOf(plugin.getConfig().getString("parcour.join.x"));
				double y = Double.valueOf(plugin.getConfig().getString("parcour.join.y"));
				double z = Double.valueOf(plugin.getConfig().getString("parcour.join.z"));
				float yaw = Float.valueOf(plugin.getConfig().getString("parcour.join.yaw"));
				float pitch = Float.valueOf(plugin.getConfig().getString("parcour.join.pitch"));

				Location join = new Location(w, x, y, z, yaw, pitch);
				// Health and food are filled up before the player is sent back to the join point.
				e.getPlayer().setHealth(20D);
				e.getPlayer().setFoodLevel(20);
				e.getPlayer().teleport(join);
			}
		}
	}

	// Reaching block id 22 finishes the parcour with a diamond reward
	@EventHandler
	public void onDiamondPresent(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location loc = e.getPlayer().getLocation();
		loc.setY(loc.getY() - 1);
		int id = loc.getBlock().getType().getId();
		if (id == Material.LAPIS_BLOCK.getId()) {
			if (parcour.contains(p)) {
				// The player is removed before the reward is given. Further move events on the
				// same block then fail the contains check and do not pay out again.
				parcour.remove(p);
				// Gives 5 diamonds and full health and food, then sends the player to the point
				// set by /pa setspawn, if one is set.
				e.getPlayer().getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
				e.getPlayer().setHealth(20D);
				e.getPlayer().setFoodLevel(20);
				e.getPlayer().sendMessage(ChatColor.GREEN + "Hier ist deine Belohnung!");
				// With no spawn point set, the player stays on the finish block. Since they are
				// already off the list, they get nothing more.
				if (plugin.getConfig().contains("parcour.spawn.w")) {
					World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.spawn.w"));
					double x = Double.valueOf(plugin.getConfig().getString("parcour.spawn.x"));
					double y = Double.valueOf(plugin.getConfig().getString("parcour.spawn.y"));
					double z = Double.valueOf(plugin.getConfig().getString("parcour.spawn.z"));
					float yaw = Float.valueOf(plugin.getConfig().getString("parcour.spawn.yaw"));
					float pitch = Float.valueOf(plugin.getConfig().getString("parcour.spawn.pitch"));

					Location spawn = new Location(w, x, y, z, yaw, pitch);
					e.getPlayer().teleport(spawn);
				}
			}
		}
	}

	// Reaching block id 7 finishes the parcour with a bedrock reward
	@EventHandler
	public void onBedrockPresent(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location loc = e.getPlayer().getLocation();
		loc.setY(loc.getY() - 1);
		int id = loc.getBlock().getType().getId();
		if (id == Material.BEDROCK.getId()) {
			if (parcour.contains(p)) {
				// Removed first for the same reason as in the diamond handler, so standing still
				// on the block pays out only once.
				parcour.remove(p);
				// The reward is 10 bedrock blocks.
				e.getPlayer().getInventory().addItem(new ItemStack(Material.BEDROCK, 10));
				e.getPlayer().setHealth(20D);
				e.getPlayer().setFoodLevel(20);
				e.getPlayer().sendMessage(ChatColor.GREEN + "Hier ist deine Belohnung!");
				if (plugin.getConfig().contains("parcour.spawn.w")) {
					World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.spawn.w"));
					double x = Double.valueOf(plugin.getConfig().getString("parcour.spawn.x"));
					double y = Double.valueOf(plugin.getConfig().getString("parcour.spawn.y"));
					double z = Double.valueOf(plugin.getConfig().getString("parcour.spawn.z"));
					float yaw = Float.valueOf(plugin.getConfig().getString("parcour.spawn.yaw"));
					float pitch = Float.valueOf(plugin.getConfig().getString("parcour.spawn.pitch"));

					Location spawn = new Location(w, x, y, z, yaw, pitch);
					e.getPlayer().teleport(spawn);
				}
			}
		}
	}

	/**
	 * Any message starting with /spawn in any case matches, including longer commands that begin
	 * with it. The event is not cancelled, so the command still runs after the player is taken off
	 * the list.
	 */
	@EventHandler
	public void onSpawn(PlayerCommandPreprocessEvent event) {
		if (event.getMessage().toLowerCase().startsWith("/spawn")) {
			if (parcour.contains(event.getPlayer())) {
				parcour.remove(event.getPlayer());
				event.getPlayer().sendMessage(ChatColor.RED + "Du hast den Parcour verlassen.");
			}
		}
	}

	/**
	 * Uses the same prefix rule as the /spawn handler. The player leaves the list without being
	 * teleported, since /home moves them anyway.
	 */
	@EventHandler
	public void onHome(PlayerCommandPreprocessEvent event) {
		if (event.getMessage().toLowerCase().startsWith("/home")) {
			if (parcour.contains(event.getPlayer())) {
				parcour.remove(event.getPlayer());
				event.getPlayer().sendMessage(ChatColor.RED + "Du hast den Parcour verlassen.");
			}
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent event){
		// A runner who quits is taken off the list, so the static list keeps no disconnected
		// players, and is moved to the spawn point if one is set.
		if (parcour.contains(event.getPlayer())) {
			parcour.remove(event.getPlayer());
			if (plugin.getConfig().contains("parcour.spawn.w")) {
				World w = Bukkit.getWorld(plugin.getConfig().getString("parcour.spawn.w"));
				double x = Double.valueOf(plugin.getConfig().getString("parcour.spawn.x"));
				double y = Double.valueOf(plugin.getConfig().getString("parcour.spawn.y"));
				double z = Double.valueOf(plugin.getConfig().getString("parcour.spawn.z"));
				float yaw = Float.valueOf(plugin.getConfig().getString("parcour.spawn.yaw"));
				float pitch = Float.valueOf(plugin.getConfig().getString("parcour.spawn.pitch"));

				Location spawn = new Location(w, x, y, z, yaw, pitch);

				event.getPlayer().teleport(spawn);
			}
			// Only a runner's quit message is replaced: it uses messages.quitmsg from the config,
			// with & colour codes turned into chat colours.
			event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.quitmsg")));
		}
	}
}
