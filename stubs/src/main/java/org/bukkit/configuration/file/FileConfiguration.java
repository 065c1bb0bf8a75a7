// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Settings kept as a map, saved as YAML under the comment lines that headed the file. */
public class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>();
	String header = "";

	public Options options() { return new Options(); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (header + (values.isEmpty() ? "" : new Yaml().dump(values))).getBytes(StandardCharsets.UTF_8));
	}

	/** This stand-in has no defaults, so copying them changes nothing. */
	public static class Options {

		public Options copyDefaults(boolean value) { return this; }

	}

}
