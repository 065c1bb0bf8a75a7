// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

/** A plug-in, named by the server from plugin.yml; its files live in plugins/NAME/. */
public abstract class JavaPlugin {

	public String name;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	File configFile() { return new File(new File("plugins", name), "config.yml"); }

	/** Copies the bundled config.yml out unless one is there. */
	public void saveDefaultConfig() {
		if(configFile().exists()) { return; }
		configFile().getParentFile().mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile().toPath());
		} catch(Exception e) {
			throw new IllegalStateException("cannot save config.yml", e);
		}
	}

	public void saveConfig() {
		try {
			YamlConfiguration.loadConfiguration(configFile()).save(configFile());
		} catch(Exception e) {
			throw new IllegalStateException("cannot save config.yml", e);
		}
	}

}
