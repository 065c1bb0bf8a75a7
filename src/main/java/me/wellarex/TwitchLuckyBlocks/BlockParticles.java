/*
 * Repeating task that draws END_ROD particles at the centre of every registered lucky block; Main
 * runs it every 60 ticks.
 */
package me.wellarex.TwitchLuckyBlocks;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockParticles extends BukkitRunnable {
	
	Main pl;
	
	public BlockParticles(Main plugin) {
		this.pl = plugin;
	}
	
	@Override
	public void run() {
		for(Location loc : pl.blocks) {
			Location temp = loc.clone();
			temp.setX(temp.getX() + 0.5);
			temp.setY(temp.getY() + 0.5);
			temp.setZ(temp.getZ() + 0.5);
			temp.getWorld().spawnParticle(Particle.END_ROD, temp, 20, 0, 0, 0, 0.1);
		}
	}

}
