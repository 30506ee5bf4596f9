// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
