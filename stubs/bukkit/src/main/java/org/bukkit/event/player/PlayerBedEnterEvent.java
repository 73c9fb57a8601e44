// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
	/**
	 * No bed block argument.
	 */
	public PlayerBedEnterEvent(Player player) {
		super(player);
	}
}
