// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.scheduler;

/** A repeating task: due first at tick 'next', then every 'period' ticks until cancelled. */
public class BukkitTask {

	private final Runnable runnable;
	private final long period;
	private long next;
	private boolean cancelled;

	public BukkitTask(Runnable runnable, long next, long period) {
		this.runnable = runnable;
		this.next = next;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Server side: runs the task if it is due at this tick. */
	public void tick(long now) {
		if (cancelled || now < next)
			return;
		next = now + period;
		runnable.run();
	}
}
