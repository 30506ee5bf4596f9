/*
 * Opens the checkpoint modification inventory for a player with the checkpoint.staff permission,
 * checked through Utils.hasPermission; console senders and players without it get an error message
 * instead.
 */
package me.valreno.checkpoints.commands.admin;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.commands.CommandConsumer;
import me.valreno.checkpoints.plugin.inventory.checkpoint.ModifyInventory;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ModifyCheckpointCommand extends CommandConsumer {

	private Messager messager;

	private Main main;

	public ModifyCheckpointCommand(Main main) {
		super("modifycheckpoint");

		this.main = main;
		// Messager is read once here, so Main must create it before registering this command.
		this.messager = main.getMessager();
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(messager.getMessage("error.not-player"));
		} else {
			Player player = (Player) sender;
			if (Utils.hasPermission(player, "checkpoint.staff")) {
				// A fresh inventory is built for each use.
				new ModifyInventory(main, player).open();
			} else {
				player.sendMessage(messager.getMessage("error.no-permission"));
			}
		}
	}
}
