// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent {

	final Block block;
	final ItemStack itemInHand;

	public BlockPlaceEvent(Block block, ItemStack itemInHand) {
		this.block = block;
		this.itemInHand = itemInHand;
	}

	public Block getBlock() { return block; }
	public ItemStack getItemInHand() { return itemInHand; }

}
