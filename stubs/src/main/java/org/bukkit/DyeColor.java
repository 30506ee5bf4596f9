// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

public enum DyeColor {

	LIGHT_BLUE(3), YELLOW(4), LIME(5), CYAN(9);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getDyeData() {
		return data;
	}
}
