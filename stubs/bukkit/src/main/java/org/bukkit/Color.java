// Bukkit stand-in.
package org.bukkit;

public final class Color {
	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		if ((red | green | blue) < 0 || Math.max(red, Math.max(green, blue)) > 255) {
			throw new IllegalArgumentException("colour outside 0 to 255: " + red + "," + green + "," + blue);
		}
		return new Color(red, green, blue);
	}

	@Override
	public String toString() {
		// Prints red,green,blue rather than Bukkit's hexadecimal form.
		return red + "," + green + "," + blue;
	}
}
