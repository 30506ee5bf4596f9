// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_ENDERMEN_TELEPORT
}
