// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {

	CHEST(27), ANVIL(3), PLAYER(36);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
