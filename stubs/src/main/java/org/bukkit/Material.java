// Stand-in for the Bukkit API: the materials the plug-in uses, with their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), WOOD(5), BEDROCK(7), LAPIS_BLOCK(22), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
