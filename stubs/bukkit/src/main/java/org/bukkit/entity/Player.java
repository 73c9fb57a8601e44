// Bukkit stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.util.Vector;

public class Player extends Entity {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op, allowFlight, flying;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission; anyone else only those granted. */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/** As on a server, creative mode allows flight and survival takes it away. */
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		allowFlight = gameMode == GameMode.CREATIVE;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	/**
	 * Only shows a line; no damage immunity is kept.
	 */
	public void setNoDamageTicks(int ticks) {
		Bukkit.getServer().show(name + " takes no damage for " + ticks + " ticks");
	}

	/**
	 * Only shows the vector; the player does not move.
	 */
	public void setVelocity(Vector velocity) {
		Bukkit.getServer().show(name + " velocity " + velocity);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().show(name + ": " + message);
	}

	/**
	 * Location and volume are ignored; only sound and pitch are shown.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().show(name + " hears " + sound + " pitch " + pitch);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		Bukkit.getServer().show(name + " sees " + count + " " + particle + " at " + location
				+ " offsets " + offsetX + "," + offsetY + "," + offsetZ + " speed " + extra);
	}
}
