// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] contents;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	/** Holds a copy of the item. */
	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null ? null : item.clone();
	}

	/** Removes every stack equal to this one. */
	public void remove(ItemStack item) {
		for (int i = 0; i < contents.length; i++) {
			if (item.equals(contents[i]))
				contents[i] = null;
		}
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}
}
