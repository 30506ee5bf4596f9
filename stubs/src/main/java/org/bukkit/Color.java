// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit;

public final class Color {

	public static final Color RED = new Color(0xFF0000);
	public static final Color GREEN = new Color(0x008000);
	public static final Color BLUE = new Color(0x0000FF);
	public static final Color FUCHSIA = new Color(0xFF00FF);
	public static final Color YELLOW = new Color(0xFFFF00);
	public static final Color ORANGE = new Color(0xFFA500);
	public static final Color AQUA = new Color(0x00FFFF);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
