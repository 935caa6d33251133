// Stand-in for the Bukkit API: a world with a name, its set blocks (AIR elsewhere) and its time.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<String, Material>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Material getType(int x, int y, int z) {
		Material m = blocks.get(x + "," + y + "," + z);
		return m == null ? Material.AIR : m;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}
}
