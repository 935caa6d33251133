// Stand-in for the Bukkit API: the items a player holds, in the order they were added.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public void addItem(ItemStack item) {
		contents.add(item);
	}

	public void clear() {
		contents.clear();
	}

	public List<ItemStack> getContents() {
		return contents;
	}
}
