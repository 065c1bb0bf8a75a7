// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {

	public final List<PotionEffect> effects = new ArrayList<>();
	public final EntityEquipment equipment = new EntityEquipment();
	public double health = 20;
	public boolean collidable = true;

	public LivingEntity(EntityType type, Location location) { super(type, location); }

	public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }
	public EntityEquipment getEquipment() { return equipment; }
	/**
	 * Stores any value; Bukkit throws outside zero to maximum health.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setCollidable(boolean collidable) { this.collidable = collidable; }

}
