// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

/** The server console: what it is sent is printed as "[console] text". */
public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[console] " + message);
	}
}
