// Bukkit stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;

public class World {
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Player> players = new ArrayList<>();

	/** Blocks are AIR until set. */
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block());
	}

	public List<Player> getPlayers() {
		return players;
	}

	/** Only fireworks are spawned by these plugins. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		// Always builds a Firework, so a type that Firework is not throws ClassCastException.
		return type.cast(new Firework(location));
	}
}
