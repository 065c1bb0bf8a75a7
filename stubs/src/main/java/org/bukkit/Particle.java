// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

public enum Particle { END_ROD, PORTAL }
