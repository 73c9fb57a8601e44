// Bukkit stand-in.
package org.bukkit;

/** Its own builder: builder() gives a new effect that each call fills in. */
public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

	private boolean flicker, trail;
	private Type type = Type.BALL;
	private Color color, fade;

	public static FireworkEffect builder() {
		return new FireworkEffect();
	}

	public FireworkEffect flicker(boolean flicker) {
		this.flicker = flicker;
		return this;
	}

	public FireworkEffect trail(boolean trail) {
		this.trail = trail;
		return this;
	}

	public FireworkEffect with(Type type) {
		this.type = type;
		return this;
	}

	/**
	 * Replaces the single colour; Bukkit's builder adds each colour to a list.
	 */
	public FireworkEffect withColor(Color color) {
		this.color = color;
		return this;
	}

	public FireworkEffect withFade(Color fade) {
		this.fade = fade;
		return this;
	}

	public FireworkEffect build() {
		return this;
	}

	@Override
	public String toString() {
		return type + " colour " + color + " fade " + fade + " flicker " + flicker + " trail " + trail;
	}
}
