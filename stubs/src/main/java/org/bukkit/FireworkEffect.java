// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Type type;
	private final boolean flicker, trail;
	private final List<Color> colors, fadeColors;

	private FireworkEffect(Builder builder) {
		type = builder.type;
		flicker = builder.flicker;
		trail = builder.trail;
		colors = builder.colors;
		fadeColors = builder.fadeColors;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private boolean flicker, trail;
		private final List<Color> colors = new ArrayList<>(), fadeColors = new ArrayList<>();

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color... colors) {
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}

		public Builder withFade(Color... colors) {
			this.fadeColors.addAll(Arrays.asList(colors));
			return this;
		}

		/**
		 * Builds with no colour, where Bukkit throws; the lists are shared with the builder, not
		 * copied as in Bukkit.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
