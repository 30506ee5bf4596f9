/*
 * Base for a command handler: the name keys it in CommandManager, and execute gets the raw
 * arguments.
 */
package me.valreno.checkpoints.commands;

import org.bukkit.command.CommandSender;

public abstract class CommandConsumer {

	private String name;
	
	public CommandConsumer(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public abstract void execute(CommandSender sender, String[] args);
	
}
