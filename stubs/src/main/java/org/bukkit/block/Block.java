// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	final World world;
	final int x, y, z;
	Material type;
	byte data;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() { return type; }

	public BlockState getState() { return new BlockState(data); }

	public Location getLocation() { return new Location(world, x, y, z); }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.modX, y, z + face.modZ); }

	public void setType(Material type) { set(type, (byte) 0); }

	/** Sets the type and the data value, as placing an item does. */
	public void set(Material type, byte data) {
		this.type = type;
		this.data = data;
		System.out.println("block " + x + " " + y + " " + z + " " + type + (data != 0 ? ":" + data : ""));
	}

}
