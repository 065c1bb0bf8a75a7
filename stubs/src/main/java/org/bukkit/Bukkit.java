// Stand-in for the Bukkit API, not the real thing.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	public static Server server;

	public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public static PluginManager getPluginManager() { return server.pluginManager; }

	public static BukkitScheduler getScheduler() { return server.scheduler; }

	/**
	 * Always just the server's operator; Bukkit returns every online player.
	 */
	public static Collection<? extends Player> getOnlinePlayers() { return Collections.singletonList(server.player); }

	public static int broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		return getOnlinePlayers().size();
	}

}
