// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.entity;

public class ArmorStand extends Entity {

	public void setVisible(boolean visible) {
	}

	public void setGravity(boolean gravity) {
	}
}
