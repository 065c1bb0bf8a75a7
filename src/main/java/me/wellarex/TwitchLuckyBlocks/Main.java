/*
 * Plugin entry point that holds the shared state: blocks stores registered lucky-block locations,
 * inside their armor stands, and actions the outcome names. onEnable builds the handlers through
 * reload, registers them and starts the particle task every 60 ticks. The /tlb command hands out
 * lucky-block items. All three lists live only in memory.
 */
package me.wellarex.TwitchLuckyBlocks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	Logger Log = Bukkit.getLogger();
	File configFile;
	FileConfiguration config;
	BlockBreak bb;
	BlockPlace bp;
	Actions acts;
	
	/**
	 * Holds block corner locations from Block.getLocation, which BlockBreak matches with contains
	 * and remove.
	 */
	public List<Location> blocks = new ArrayList<>();
	public List<ArmorStand> inside = new ArrayList<>();
	public List<String> actions = new ArrayList<>();
	
	public void onEnable() {
		Log.info("---------- [ Twitch Lucky Blocks ] ----------");
		Log.info(" ");
		Log.info("                  Enabled!                ");
		Log.info(" ");
		Log.info("---------------------------------------------");
		
		// LOAD CONFIG
		reload();
		// LOAD EVENTS
		Bukkit.getPluginManager().registerEvents(this, this);
		// reload must run first because it creates bb and bp, which are null until then.
		Bukkit.getPluginManager().registerEvents(bb, this);
		Bukkit.getPluginManager().registerEvents(bp, this);
		// LOAD RUNNABLES
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new BlockParticles(this), 0, 60);
	}
	
	public void onDisable() {
		Log.info("---------- [ Twitch Lucky Blocks ] ----------");
		Log.info(" ");
		Log.info("                  Disabled!               ");
		Log.info(" ");
		Log.info("---------------------------------------------");
	}
	
	public void reload() {
		configFile = new File("plugins/TwitchLuckyBlocks/config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
		// If the file is missing, the plugin's bundled default config is written out.
		if(!configFile.exists()) {
			config.options().copyDefaults(true);
			saveDefaultConfig();
			saveConfig();
			Log.info("File Didn't Exist ----");
		} 
		// Each call builds new listeners and a new Actions.
		bb = new BlockBreak(this);
		bp = new BlockPlace(this);
		acts = new Actions(this);
	}
	
	public boolean onCommand(CommandSender theSender, Command cmd, String commandLabel, String[] args) {
		// /tlb gives one lucky block; /tlb <n> gives n. Any other argument count, or an n that is no number, gives nothing.
		if(commandLabel.equalsIgnoreCase("tlb")) {
			if(theSender instanceof Player) {
				Player p = (Player) theSender;
				if(p.hasPermission("twitchluckyblocks.give")) {
					if(args.length == 1) {
						int amount;
						try {
							amount = Integer.parseInt(args[0]);
						} catch(NumberFormatException e) {
							return true;
						}
						// Durability 10 and this display name are what BlockPlace checks for.
						// amount comes straight from the argument.
						ItemStack tlb = new ItemStack(Material.STAINED_GLASS, amount, (short) 10);
						ItemMeta meta = tlb.getItemMeta();
						meta.setDisplayName("§5§lTwitch §b§lLucky Block");
						tlb.setItemMeta(meta);
						p.getInventory().addItem(tlb);
					} else if(args.length < 1) {
						ItemStack tlb = new ItemStack(Material.STAINED_GLASS, 1, (short) 10);
						ItemMeta meta = tlb.getItemMeta();
						meta.setDisplayName("§5§lTwitch §b§lLucky Block");
						tlb.setItemMeta(meta);
						p.getInventory().addItem(tlb);
					}
				}
			}
		}
		return true;
	}

}
