// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends PlayerEvent {
	/**
	 * No bed block argument.
	 */
	public PlayerBedLeaveEvent(Player player) {
		super(player);
	}
}
