// Stand-in for Bukkit 1.12 (see README).
package org.bukkit;

public enum Particle { FLAME, CLOUD, HEART, SPELL_WITCH, FIREWORKS_SPARK }
