// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.event;

/** Base of all events. Every event here can be cancelled; the server reads that where it matters. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
