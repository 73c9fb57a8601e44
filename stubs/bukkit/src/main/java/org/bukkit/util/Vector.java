// Bukkit stand-in.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	/** To two decimals, so that rounding noise and -0 do not show. */
	@Override
	public String toString() {
		return Math.round(x * 100) / 100.0 + "," + Math.round(y * 100) / 100.0 + "," + Math.round(z * 100) / 100.0;
	}
}
