// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {

	private final List<ItemStack> drops;
	private boolean keepInventory;

	public PlayerDeathEvent(List<ItemStack> drops) {
		this.drops = drops;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public boolean getKeepInventory() {
		return keepInventory;
	}

	public void setKeepInventory(boolean keepInventory) {
		this.keepInventory = keepInventory;
	}
}
