// Bukkit stand-in.
package org.bukkit;

/**
 * Only five of Bukkit's particles.
 */
public enum Particle { FLAME, CLOUD, HEART, SPELL_WITCH, FIREWORKS_SPARK }
