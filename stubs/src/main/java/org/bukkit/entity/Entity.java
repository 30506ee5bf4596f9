// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private Location location;
	private String customName;

	/** Where the entity stands; a copy, so changing it moves nothing. */
	public Location getLocation() {
		return location.clone();
	}

	/** Server side: puts the entity at a copy of that location. */
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}
}
