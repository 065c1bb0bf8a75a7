// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {

	public int fuseTicks = 80;

	public TNTPrimed(Location location) { super(EntityType.PRIMED_TNT, location); }

	public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }

}
