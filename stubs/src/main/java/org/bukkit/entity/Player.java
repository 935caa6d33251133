// Stand-in for the Bukkit API: an online player. Only an operator holds permissions, as Bukkit
// treats nodes that no plugin.yml declares.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private boolean op;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A copy: changing it does not move the player. */
	public Location getLocation() {
		Location l = location;
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
