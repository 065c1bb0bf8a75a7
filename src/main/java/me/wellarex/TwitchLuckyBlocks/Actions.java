/*
 * Defines the lucky-block outcomes and carries each one out at a given location for a given
 * player. The constructor appends the outcome names to the plugin's shared actions list, so the
 * list's order is the order in addActions. BlockBreak picks a random index in that list and passes
 * the name back to action, which switches on the exact string. A name that matches no case does
 * nothing. Most outcomes act at once, while DiamondPillar and EmberWardensBeacon put off their
 * block changes by one tick through the scheduler.
 */
package me.wellarex.TwitchLuckyBlocks;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Actions {
	
	/**
	 * Plugin instance whose actions list is filled here and which owns the scheduled tasks.
	 */
	Main pl;
	
	public Actions(Main plugin) {
		this.pl = plugin;
		
		// Runs on every construction, so each new Actions appends all eleven names to the same
		// list again; Main.reload builds a new one on each call.
		addActions();
	}
	
	public void addActions() {
		pl.actions.add("KillerWarden");
		pl.actions.add("Slayer");
		pl.actions.add("Hoarde");
		pl.actions.add("Diamonds");
		pl.actions.add("DiamondPillar");
		pl.actions.add("EmberWardensBeacon");
		pl.actions.add("Wither");
		pl.actions.add("Bits");
		pl.actions.add("TNTOutburst");
		pl.actions.add("InstantDeath");
		pl.actions.add("Void");
	}
	
	/**
	 * loc is expected at a block centre (BlockBreak adds 0.5 on each axis); p is the breaking
	 * player, used for messages, InstantDeath and Void.
	 */
	public void action(final Location loc, final Player p, String action) {
		switch(action) {
		case "KillerWarden":
			final LivingEntity ent = (LivingEntity) loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
			ent.setCustomName("§cWarden Killer");
			ent.setCustomNameVisible(true);
			// Amplifier 2 is Speed III, lasting 999999 ticks.
			ent.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
			ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET);
			ItemMeta ameta = helmet.getItemMeta();
			ameta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			helmet.setItemMeta(ameta);
			ItemStack chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
			ameta = chestplate.getItemMeta();
			ameta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			chestplate.setItemMeta(ameta);
			ItemStack leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
			ameta = leggings.getItemMeta();
			ameta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			leggings.setItemMeta(ameta);
			ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);
			ameta = boots.getItemMeta();
			ameta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 5, true);
			boots.setItemMeta(ameta);
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			ameta = sword.getItemMeta();
			ameta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
			sword.setItemMeta(ameta);
			ent.getEquipment().setHelmet(helmet);
			// Each drop chance of 0 keeps the zombie's gear from dropping when it dies.
			ent.getEquipment().setHelmetDropChance(0);
			ent.getEquipment().setChestplate(chestplate);
			ent.getEquipment().setChestplateDropChance(0);
			ent.getEquipment().setLeggings(leggings);
			ent.getEquipment().setLeggingsDropChance(0);
			ent.getEquipment().setBoots(boots);
			ent.getEquipment().setBootsDropChance(0);
			ent.getEquipment().setItemInMainHand(sword);
			ent.getEquipment().setItemInMainHandDropChance(0);
			break;
			
		case "Slayer":
			ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
			final ItemMeta Smeta = item.getItemMeta();
			Smeta.setDisplayName("§c§lSlayer");
			Smeta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
			Smeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
			Smeta.addEnchant(Enchantment.LOOT_BONUS_MOBS, 2, true);
			Smeta.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
			item.setItemMeta(Smeta);
			Item drop = loc.getWorld().dropItem(loc, item);
			drop.setGlowing(true);
			// With gravity off and zero velocity, the sword floats at the block centre instead of
			// falling or scattering.
			drop.setGravity(false);
			drop.setVelocity(new Vector(0,0,0));
			break;
			
		case "Hoarde":
			Bukkit.broadcastMessage("§7[§5§lTwitch §b§lLucky Blocks§7] §cHoarde has spawned at §bX§7: §c" + loc.getX() + " §bZ§7: §c" + loc.getZ());
			// Changes the time of the whole world, not just near loc.
			loc.getWorld().setTime(18000);
			// i runs from 0 to 20 inclusive, so 21 zombies spawn, each with Speed amplifier 1 for
			// 99999 ticks.
			for (int i = 0; i <= 20; i++) {
				LivingEntity hoarde = (LivingEntity) loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
				hoarde.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, 1));
			}
			break;
			
		case "Diamonds":
			// Ranges from 0 to 15; at 0 the message still reports 0 and nothing drops.
			int amount = (int) (Math.random() * 16);
			p.sendMessage("§7[§5§lTwitch §b§lLucky Blocks§7] §aYou got §7" + amount + " §bDiamonds");
			for (int i = 1; i <= amount; i++) {
				Location temp = loc.clone();
				boolean xneg = false;
				boolean zneg = false;
				// Each axis gets its own random sign and an offset of 0 to 5, so drops land within
				// 5 blocks of loc on x and z; for example, xneg true with x=3 shifts x by -3.
				if ((int) (Math.random() * 2) == 0) {
					xneg = true;
				}
				if ((int) (Math.random() * 2) == 0) {
					zneg = true;
				}
				int x = (int) (Math.random() * 6);
				int z = (int) (Math.random() * 6);
				if (xneg) {
					temp.setX(temp.getX() - x);
				} else {
					temp.setX(temp.getX() + x);
				}
				if (zneg) {
					temp.setZ(temp.getZ() - z);
				} else {
					temp.setZ(temp.getZ() + z);
				}
				temp.getWorld().dropItem(temp, new ItemStack(Material.DIAMOND));
			}
			break;
			
		case "DiamondPillar":
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				@Override
				public void run() {
					// Ranges from 0 to 7, with a single re-roll on 0 that can land on 0 again and
					// place nothing. The loop stacks amount ore blocks upward from loc, so amount
					// 3 fills y, y+1 and y+2.
					int amount = (int) (Math.random() * 8);
					if (amount == 0) {
						amount = (int) (Math.random() * 8);
					}
					for (int i = 0; i <= amount - 1; i++) {
						Location temp = loc.clone();
						temp.setY(temp.getY() + i);
						temp.getBlock().setType(Material.DIAMOND_ORE);
					}
				}
			}, 1);
			break;
			
		case "EmberWardensBeacon":
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				@Override
				public void run() {
					p.sendMessage("§7[§5§lTwitch §b§lLucky Blocks§7] §aYou got §bEmber_Warden_Zed's Beacon");
					// Replaces the broken lucky block's own position with a beacon.
					loc.getBlock().setType(Material.BEACON);
				}
			}, 1);
			break;
			
		case "Wither":
			loc.getWorld().spawnEntity(loc, EntityType.WITHER);
			break;
			
		case "Bits":
			Bukkit.broadcastMessage("§7[§5§lTwitch §b§lLucky Blocks§7] §b" + p.getName() + " §ahas activated bits");
			for(Player player : Bukkit.getOnlinePlayers()) {
				// Every online player, the breaker included, gets 1 or 2 emeralds, since
				// random*2+1 truncates to 1 or 2. The stack is named with an empty lore list.
				player.getInventory().addItem(nameItem(new ItemStack(Material.EMERALD, (int) (Math.random() * 2 + 1)), "§5BITS", Lists.<String>newArrayList()));
			}
			break;
			
		case "TNTOutburst":
			// getBlock().getLocation() snaps to the block corner, so the added offsets centre the
			// TNT one block above. This centre TNT has a 20-tick fuse, and the eight around it
			// have 60-tick fuses.
			Location clone = loc.getBlock().getLocation();
			clone.setX(clone.getX() + 0.5);
			clone.setY(clone.getY() + 1.5);
			clone.setZ(clone.getZ() + 0.5);
			TNTPrimed tnt = (TNTPrimed) loc.getWorld().spawnEntity(clone, EntityType.PRIMED_TNT);
			tnt.setFuseTicks(20);
			Block block = loc.getBlock();
			// The four cardinal and four diagonal faces give the eight horizontal neighbours.
			ArrayList<BlockFace> faces = new ArrayList<BlockFace>();
			faces.add(BlockFace.EAST);
			faces.add(BlockFace.NORTH);
			faces.add(BlockFace.SOUTH);
			faces.add(BlockFace.WEST);
			faces.add(BlockFace.NORTH_EAST);
			faces.add(BlockFace.NORTH_WEST);
			faces.add(BlockFace.SOUTH_EAST);
			faces.add(BlockFace.SOUTH_WEST);
			for (BlockFace face : faces) {
				Block tempBlock = block.getRelative(face);
				Location tempLoc = tempBlock.getLocation().clone();
				tempLoc.setX(tempLoc.getX() + 0.5);
				tempLoc.setY(tempLoc.getY() + 1.5);
				tempLoc.setZ(tempLoc.getZ() + 0.5);
				tnt = (TNTPrimed) loc.getWorld().spawnEntity(tempLoc, EntityType.PRIMED_TNT);
				tnt.setFuseTicks(60);
			}
			break;
			
		case "InstantDeath":
			Bukkit.broadcastMessage("§7[§5§lTwitch §b§lLucky Blocks§7] §b" + p.getName() + " §areceived instant death");
			p.setHealth(0);
			break;
			
		case "Void":
			Location pLoc = p.getLocation();
			// x and z from 1 to -1 cover the 3x3 columns around the player's block, and each
			// column is cleared from the player's Y down to 0. At Y 64 that is 65 blocks per
			// column, 585 in all.
			for (int x = 1; x >= -1; x--) {
				for (int z = 1; z >= -1; z--) {
					for (int y = p.getLocation().getBlockY(); y >= 0; y--) {
						Block block2Air = pLoc.getWorld().getBlockAt(pLoc.getBlockX() + x, y, pLoc.getBlockZ() + z);
						block2Air.setType(Material.AIR);
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Changes and returns the same ItemStack it is given, so callers can use the call inline.
	 */
	public ItemStack nameItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);
		meta.setLore(lore);

		item.setItemMeta(meta);

		return item;
	}

}
