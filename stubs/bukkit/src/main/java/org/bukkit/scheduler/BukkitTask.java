// Bukkit stand-in.
package org.bukkit.scheduler;

/**
 * Bukkit declares this as an interface.
 */
public class BukkitTask {
	final Runnable task;
	final long period;
	long due;
	boolean cancelled;

	BukkitTask(Runnable task, long due, long period) {
		this.task = task;
		this.due = due;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}
}
