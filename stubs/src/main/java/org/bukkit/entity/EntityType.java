// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.entity;

public enum EntityType { ARMOR_STAND, ZOMBIE, WITHER, PRIMED_TNT, DROPPED_ITEM, PLAYER }
