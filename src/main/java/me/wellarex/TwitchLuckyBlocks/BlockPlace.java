/*
 * Registers a lucky block when one is placed. The placed block must be stained glass with data 10,
 * and the item in hand must be stained glass whose display name contains the lucky-block title.
 * The block's location goes into Main.blocks. An invisible, invulnerable, gravity-free armor stand
 * wearing clay is spawned at block + (0.5, -1.2, 0.5) and added to Main.inside, where BlockBreak
 * finds it again by that position.
 */
package me.wellarex.TwitchLuckyBlocks;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class BlockPlace implements Listener {

	Main pl;
	
	public BlockPlace(Main plugin) {
		this.pl = plugin;
	}
	
	@EventHandler
	public void blockPlace(BlockPlaceEvent e) {
		if(e.getBlock().getType().equals(Material.STAINED_GLASS)) {
			Block block = e.getBlock();
			BlockState bs = block.getState();
			if(bs.getData().getData() == Byte.parseByte("10")) {
				ItemStack item = e.getItemInHand();
				if(item.getType().equals(Material.STAINED_GLASS)) {
					// Items without meta or a display name end here, so plain glass of the same
					// data is never registered.
					if(!item.hasItemMeta()) { return; }
					if(!item.getItemMeta().hasDisplayName()) { return; }
					String displayName = item.getItemMeta().getDisplayName();
					if(displayName.contains("§5§lTwitch §b§lLucky Block")) {
						pl.blocks.add(block.getLocation());
						Location loc = block.getLocation().clone();
						// This offset must match the -1.7 from the centre that BlockBreak uses to
						// find the stand.
						loc.add(0.5, -1.2, 0.5);
						ArmorStand as = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
						as.setCollidable(false);
						as.setGravity(false);
						as.setInvulnerable(true);
						as.setVisible(false);
						as.setHelmet(new ItemStack(Material.STAINED_CLAY, 1, (short) 2));
						pl.inside.add(as);
					}
				}
			}
		}
	}

}
