// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;

/** A flat world: stone at Y 0, air above and below. Each change is printed as it is made. */
public class World {

	public final List<Entity> entities = new ArrayList<>();
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	public long time;

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z, y == 0 ? Material.STONE : Material.AIR));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type == EntityType.ARMOR_STAND ? new ArmorStand(loc) : type == EntityType.PRIMED_TNT ? new TNTPrimed(loc) : new LivingEntity(type, loc);
		return add(e, "spawn " + type);
	}

	public Item dropItem(Location loc, ItemStack item) { return add(new Item(loc, item), "drop " + item.amount + " " + item.getType()); }

	<T extends Entity> T add(T entity, String what) {
		entities.add(entity);
		System.out.println(what + " at " + at(entity.getLocation()));
		return entity;
	}

	/**
	 * Offsets and extra are ignored and only a line is printed, where Bukkit spreads count
	 * particles by those offsets.
	 */
	public void spawnParticle(Particle particle, Location loc, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		System.out.println("particles " + count + " " + particle + " at " + at(loc));
	}

	public void setTime(long time) {
		this.time = time;
		System.out.println("time " + time);
	}

	public static String at(Location loc) { return loc.getX() + " " + loc.getY() + " " + loc.getZ(); }

}
