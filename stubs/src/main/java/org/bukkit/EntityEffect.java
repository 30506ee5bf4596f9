// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

public enum EntityEffect {
	HURT
}
