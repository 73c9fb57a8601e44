// Stand-in for Bukkit 1.12 (see README).
package org.bukkit.event;

public interface Listener {
}
