/*
 * Routes each Bukkit command to the consumer registered under that command's name.
 */
package me.valreno.checkpoints.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandManager {

	private Map<String, CommandConsumer> commands = new HashMap<>();

	public void registerCommand(CommandConsumer cmd) {
		// A second consumer with the same name replaces the first.
		commands.put(cmd.getName(), cmd);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		CommandConsumer consumer = commands.get(cmd.getName());
		if (consumer != null)
			consumer.execute(sender, args);
		// True even for an unknown name, which is then ignored silently.
		return true;
	}

}
