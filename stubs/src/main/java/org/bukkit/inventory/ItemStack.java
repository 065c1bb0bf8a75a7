// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	final Material type;
	public int amount;
	public final short durability;
	ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() { return type; }
	public boolean hasItemMeta() { return meta != null; }
	/**
	 * Returns the stored meta itself, unlike Bukkit, which hands out a copy.
	 */
	public ItemMeta getItemMeta() { return meta != null ? meta : new ItemMeta(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

}
