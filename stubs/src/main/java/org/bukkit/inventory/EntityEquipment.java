// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.inventory;

/** Worn and held items, each dropped on death at its chance (0.085 until set). */
public class EntityEquipment {

	public ItemStack helmet, chestplate, leggings, boots, itemInMainHand;
	public float helmetDropChance = 0.085f, chestplateDropChance = 0.085f, leggingsDropChance = 0.085f, bootsDropChance = 0.085f, itemInMainHandDropChance = 0.085f;

	public void setHelmet(ItemStack item) { helmet = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
	public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
	public void setHelmetDropChance(float chance) { helmetDropChance = chance; }
	public void setChestplateDropChance(float chance) { chestplateDropChance = chance; }
	public void setLeggingsDropChance(float chance) { leggingsDropChance = chance; }
	public void setBootsDropChance(float chance) { bootsDropChance = chance; }
	public void setItemInMainHandDropChance(float chance) { itemInMainHandDropChance = chance; }

}
