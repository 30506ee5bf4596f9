// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.event;

import org.bukkit.Bukkit;

public final class HandlerList {

	private HandlerList() {
	}

	public static void unregisterAll(Listener listener) {
		Bukkit.getServer().getPluginManager().unregisterEvents(listener);
	}
}
