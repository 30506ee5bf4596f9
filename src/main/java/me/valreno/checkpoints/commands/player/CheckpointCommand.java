/*
 * Lets a player use their checkpoint: with no arguments it teleports to the saved location, and
 * with time it shows the time left. A missing checkpoint and a disabled one both give the
 * vote-to-use error.
 */
package me.valreno.checkpoints.commands.player;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.commands.CommandConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckpointCommand extends CommandConsumer {

	private Messager messager;

	private CheckpointManager manager;

	public CheckpointCommand(Main main) {
		super("checkpoint");

		this.messager = main.getMessager();
		// The manager is copied at construction, so Main creates it before the commands.
		this.manager = main.getCheckpointManager();
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(messager.getMessage("error.not-player"));
		} else {
			Player player = (Player) sender;
			// Null for a player without a checkpoint, handled in the else branch below.
			Checkpoint checkpoint = manager.getCheckpoint(player);
			if (checkpoint != null) {
				if (!checkpoint.isEnabled()) {
					player.sendMessage(messager.getMessage("error.vote-to-use"));
				} else if (args.length > 0) {
					// Matched case-insensitively, so TIME works; any other first argument does
					// nothing and sends no message.
					if (args[0].equalsIgnoreCase("time"))
						player.sendMessage(messager.getMessage("checkpoint.time-left").replace("%time%", Utils.getDurationString(checkpoint.getTime())));
				} else {
					// Nothing happens until a location has been set with setcheckpoint. The
					// checkpoint teleports, so the sound plays as with the item.
					if (checkpoint.getLocation() != null)
						checkpoint.teleport();
				}
			} else {
				player.sendMessage(messager.getMessage("error.vote-to-use"));
			}
		}
	}

}
