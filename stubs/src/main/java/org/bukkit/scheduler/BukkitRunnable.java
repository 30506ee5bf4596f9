// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private BukkitTask task;

	/** First runs delay ticks from now, but never in this tick, then every period ticks. */
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		task = plugin.getServer().schedule(this, delay, period);
		return task;
	}

	public void cancel() {
		task.cancel();
	}
}
