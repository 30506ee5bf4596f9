// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

import java.util.Locale;

public enum Material {

	BARRIER, BEACON, CHEST, ENDER_PEARL, EXP_BOTTLE, FIREWORK, GOLD_INGOT, NAME_TAG, NETHER_STAR, NOTE_BLOCK, PAPER,
	REDSTONE_COMPARATOR, REDSTONE_TORCH_ON, SIGN, SKULL_ITEM, STAINED_GLASS_PANE, TOTEM, WATCH;

	/** The material with that name, any case, spaces for underscores; null if there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase(Locale.ROOT).replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
