// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Time moves only when tick is called; a delay under one tick runs on the next tick. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long now;

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(task, now + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		runTaskTimer(plugin, task, delay, 0);
		// Returns the list size, not a unique task id as in Bukkit.
		return tasks.size();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (BukkitTask task : new ArrayList<>(tasks)) {
				if (!task.cancelled && task.due == now) {
					// A period of zero runs once here, while Bukkit repeats it every tick.
					if (task.period > 0) {
						task.due += task.period;
					} else {
						task.cancel();
					}
					task.task.run();
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}
}
