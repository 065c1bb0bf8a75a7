// Stand-in for a Minecraft server with a console, not the real thing.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import com.google.gson.Gson;

/** One world, one operator at 0 1 0, and the plug-in that plugin.yml names. */
public class Server {

	public final World world = new World();
	public final Player player = new Player("Player", true, new Location(world, 0, 1, 0));
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	public final JavaPlugin plugin;
	final Map<?, ?> commands;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.onEnable();
	}

	/** A line such as "/tlb 3", typed by sender. */
	public void command(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		if(commands == null || !commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		// The result is dropped, so a false return sends no usage text, unlike Bukkit, which sends
		// the plugin.yml usage message.
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The player places the stack in hand at x y z. */
	public void place(int x, int y, int z) throws Exception {
		ItemStack hand = player.getInventory().items.get(0);
		Block block = world.getBlockAt(x, y, z);
		block.set(hand.getType(), (byte) hand.durability);
		pluginManager.callEvent(new BlockPlaceEvent(block, hand));
		// The stack shrinks whatever listeners do, since this BlockPlaceEvent cannot be cancelled
		// as Bukkit's can.
		if(--hand.amount == 0) { player.getInventory().items.remove(0); }
	}

	/** The player breaks the block at x y z. */
	public void breakBlock(int x, int y, int z) throws Exception {
		Block block = world.getBlockAt(x, y, z);
		pluginManager.callEvent(new BlockBreakEvent(block, player));
		// The block becomes air even if a listener objects, unlike Bukkit, whose BlockBreakEvent
		// is cancellable.
		block.setType(Material.AIR);
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server();
		Gson gson = new Gson();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null;) {
			System.out.println("> " + line);
			String[] w = line.trim().split(" +");
			try {
				switch(w[0]) {
				case "place": server.place(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
				case "break": server.breakBlock(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
				case "wait": server.scheduler.run(Integer.parseInt(w[1])); break;
				case "look":
					for(Entity e : server.world.entities) { System.out.println(gson.toJson(e)); }
					System.out.println(gson.toJson(server.player));
					break;
				default: server.command(server.player, line);
				}
			} catch(Exception e) {
				System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
			}
		}
		server.plugin.onDisable();
	}

}
