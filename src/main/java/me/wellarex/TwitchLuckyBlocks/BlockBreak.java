/*
 * Turns the breaking of a registered lucky block into a random outcome. A block counts only if it
 * is stained glass with data 10 and its location is in Main.blocks, which BlockPlace fills. On a
 * match the location is unregistered and the hidden armor stand at the matching offset is removed
 * from the world and from Main.inside. Portal particles then play, and 45 ticks later Actions runs
 * a name drawn at random from Main.actions.
 */
package me.wellarex.TwitchLuckyBlocks;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener{
	
	Main pl;
	
	public BlockBreak(Main plugin) {
		this.pl = plugin;
	}
	
	@EventHandler
	public void blockBreak(BlockBreakEvent e) {
		final Player p = e.getPlayer();
		if(e.getBlock().getType().equals(Material.STAINED_GLASS)) {
			final Block block = e.getBlock();
			BlockState bs = block.getState();
			// Value 10 is the same durability the /tlb item carries.
			if(bs.getData().getData() == Byte.parseByte("10")) {
				if(pl.blocks.contains(block.getLocation())) {
					pl.blocks.remove(block.getLocation());
					Location loc = block.getLocation().clone();
					loc.setX(loc.getX() + 0.5);
					loc.setY(loc.getY() + 0.5);
					loc.setZ(loc.getZ() + 0.5);
					Location asLoc = loc.clone();
					// loc is already 0.5 above the block, so subtracting 1.7 gives block y - 1.2,
					// the offset BlockPlace used; block y 64 gives 62.8.
					asLoc.setY(asLoc.getY() - 1.7);
					// With two or more stands, every stand at that position is removed. Otherwise
					// only index 0 is compared.
					if(pl.inside.size() > 1) {
						Iterator<ArmorStand> it = pl.inside.iterator();
						while(it.hasNext()) {
							ArmorStand as = it.next();
							if(as.getLocation().getX() == asLoc.getX() && as.getLocation().getY() == asLoc.getY() && as.getLocation().getZ() == asLoc.getZ()) {
								as.remove();
								it.remove();
							}
						}
					} else {
						if(pl.inside.get(0).getLocation().getX() == asLoc.getX() && pl.inside.get(0).getLocation().getY() == asLoc.getY() && pl.inside.get(0).getLocation().getZ() == asLoc.getZ()) {
							pl.inside.get(0).remove();
							pl.inside.remove(0);
						}
					}
					loc.getWorld().spawnParticle(Particle.PORTAL, loc, 500, 0, 0, 0, 1);
					
					Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
						@Override
						public void run() {
							// The index runs from 0 to size-1, so each entry in the list is
							// equally likely, and names listed twice are twice as likely.
							int numGen = (int) (Math.random() * pl.actions.size());
							Location temp = block.getLocation().clone();
							temp.add(0.5, 0.5, 0.5);
							pl.acts.action(temp, p, pl.actions.get(numGen));
						}
					}, 45);
				}
			}
		}
	}

}
