// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {

	public final ItemStack item;

	public Item(Location location, ItemStack item) {
		super(EntityType.DROPPED_ITEM, location);
		this.item = item;
		velocity = new Vector(0, 0.2, 0);
	}

}
