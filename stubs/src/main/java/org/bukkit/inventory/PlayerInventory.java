// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stacks in the order they came; the first is the one in hand. */
public class PlayerInventory {

	public final List<ItemStack> items = new ArrayList<>();

	public void addItem(ItemStack... items) { this.items.addAll(Arrays.asList(items)); }

}
