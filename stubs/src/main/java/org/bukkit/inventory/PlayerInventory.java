// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** A player's own 36 slots; 0 to 8 are the hotbar. */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(InventoryType.PLAYER, InventoryType.PLAYER.getDefaultSize(), "Inventory");
	}
}
