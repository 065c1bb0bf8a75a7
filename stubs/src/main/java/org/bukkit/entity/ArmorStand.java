// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends LivingEntity {

	public boolean visible = true;

	public ArmorStand(Location location) { super(EntityType.ARMOR_STAND, location); }

	public void setVisible(boolean visible) { this.visible = visible; }
	public void setHelmet(ItemStack item) { equipment.setHelmet(item); }

}
