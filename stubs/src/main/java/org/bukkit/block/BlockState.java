// Stand-in for the Bukkit API, not the real thing.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

/** A block's data value as it was when the state was taken. */
public class BlockState {

	final MaterialData data;

	BlockState(byte data) { this.data = new MaterialData(data); }

	public MaterialData getData() { return data; }

}
