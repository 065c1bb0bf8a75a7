// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.material;

public class MaterialData {

	final byte data;

	public MaterialData(byte data) { this.data = data; }

	public byte getData() { return data; }

}
