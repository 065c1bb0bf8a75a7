// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	public final EntityType type;
	/**
	 * Never changes after spawning; velocity and gravity move nothing here, unlike Bukkit, where
	 * both act every tick.
	 */
	final Location location;
	public String customName;
	public boolean customNameVisible, glowing, invulnerable, gravity = true;
	public Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public Location getLocation() { return location.clone(); }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }
	public void setGlowing(boolean flag) { glowing = flag; }
	public void setInvulnerable(boolean flag) { invulnerable = flag; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public void remove() {
		if(location.getWorld().entities.remove(this)) {
			System.out.println("remove " + type + " at " + World.at(location));
		}
	}

}
