package me.taldevia.main;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * The particles that config.yml can name, each shown through the org.bukkit.Particle of the same name.
 */
public enum ParticleEffect {
	FLAME, CLOUD, HEART, SPELL_WITCH, FIREWORKS_SPARK;

	/**
	 * Shows amount particles at center, spread by the offsets and moving at speed, to each player in
	 * center's world within range blocks of it.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distance(center) <= range) {
				player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
