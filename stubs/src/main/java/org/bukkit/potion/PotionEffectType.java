// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.potion;

public enum PotionEffectType { SPEED }
