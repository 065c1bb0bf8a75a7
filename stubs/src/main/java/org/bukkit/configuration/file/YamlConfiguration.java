// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			config.header = text.replaceAll("(?s)^((?:#[^\n]*\n)*).*", "$1");
			Map<String, Object> values = new Yaml().load(text);
			if(values != null) { config.values.putAll(values); }
		} catch(IOException e) {
			// A missing file loads as an empty configuration.
		}
		return config;
	}

}
