/*
 * Saves a player's checkpoint location via setcheckpoint; it works only when the player has a
 * checkpoint and it is enabled, otherwise the vote-to-use error is sent.
 */
package me.valreno.checkpoints.commands.player;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.commands.CommandConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCheckpointCommand extends CommandConsumer {

	private Messager messager;

	private CheckpointManager manager;

	public SetCheckpointCommand(Main main) {
		super("setcheckpoint");

		this.messager = main.getMessager();
		this.manager = main.getCheckpointManager();
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(messager.getMessage("error.not-player"));
		} else {
			Player player = (Player) sender;
			Checkpoint checkpoint = manager.getCheckpoint(player);
			if (checkpoint != null) {
				// Disabled checkpoints get the same message as the missing case below.
				if (!checkpoint.isEnabled()) {
					player.sendMessage(messager.getMessage("error.vote-to-use"));
				} else {
					// Arguments are ignored; setLocation takes no location, so the point saved is
					// decided by the checkpoint.
					checkpoint.setLocation();
					player.sendMessage(messager.getMessage("checkpoint.set"));
				}
			} else {
				player.sendMessage(messager.getMessage("error.vote-to-use"));
			}
		}
	}

}
