// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
	/**
	 * Takes only player and block.
	 */
	public BlockPlaceEvent(Player player, Block block) {
		super(player, block);
	}
}
