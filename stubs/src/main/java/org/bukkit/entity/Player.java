// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** An operator holds every permission; anyone else holds none. */
public class Player extends LivingEntity implements CommandSender {

	final String name;
	final boolean op;
	final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public PlayerInventory getInventory() { return inventory; }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }

}
