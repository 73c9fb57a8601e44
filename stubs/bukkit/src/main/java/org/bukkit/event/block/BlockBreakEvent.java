// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockEvent {
	/**
	 * Player comes first, unlike Bukkit.
	 */
	public BlockBreakEvent(Player player, Block block) {
		super(player, block);
	}
}
