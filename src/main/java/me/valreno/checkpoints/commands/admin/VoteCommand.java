/*
 * Handles givevote <player>: resolves an online player by name and passes them to
 * VoteManager.setTime, reporting a missing player or argument to the sender.
 */
package me.valreno.checkpoints.commands.admin;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.commands.CommandConsumer;
import me.valreno.checkpoints.plugin.vote.VoteManager;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VoteCommand extends CommandConsumer {

	private Messager messager;

	private VoteManager manager;

	public VoteCommand(Main main) {
		super("givevote");

		this.messager = main.getMessager();
		this.manager = main.getVoteManager();
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// A player needs both op and checkpoint.admin; lacking either one fails. The console
			// skips this check.
			if (!player.isOp() || !player.hasPermission("checkpoint.admin")) {
				player.sendMessage(messager.getMessage("error.no-permission"));
				return;
			}
		}

		// Only args[0] is used; extra arguments are ignored.
		if (args.length > 0) {
			Player target = Bukkit.getPlayer(args[0]);
			if (target != null) {
				manager.setTime(target);
			} else {
				// Bukkit.getPlayer only matches online players, so an offline name lands here.
				sender.sendMessage(messager.getMessage("error.player-not-found").replace("%target%", args[0]));
			}
		} else {
			sender.sendMessage(messager.getMessage("error.syntax-command").replace("%command%", "givevote <player>"));
		}
	}
}
