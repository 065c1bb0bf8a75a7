// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs each task on the tick it is due, tasks scheduled by a running task included. */
public class BukkitScheduler {

	public long tick;
	final List<Task> tasks = new ArrayList<>();

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.run = task;
		t.due = tick + delay;
		t.period = period;
		tasks.add(t);
	}

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { scheduleSyncRepeatingTask(plugin, task, delay, 0); }

	/** Lets ticks ticks pass. */
	public void run(int ticks) {
		for(int t = 0; t < ticks; t++) {
			tick++;
			for(int i = 0; i < tasks.size(); i++) {
				Task task = tasks.get(i);
				if(task.due <= tick) {
					if(task.period > 0) { task.due = tick + task.period; } else { tasks.remove(i--); }
					task.run.run();
				}
			}
		}
	}

	static class Task {

		Runnable run;
		long due, period;

	}

}
