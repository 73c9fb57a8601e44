// Stand-in for Bukkit 1.12 (see README).
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
