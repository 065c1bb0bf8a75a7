// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.enchantments;

public enum Enchantment { PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, LOOT_BONUS_MOBS, FIRE_ASPECT }
