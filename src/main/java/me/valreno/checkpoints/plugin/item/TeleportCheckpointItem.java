/*
 * Teleports the player to their checkpoint. A missing checkpoint and a disabled one both produce
 * the same "error.vote-to-use" message, so the item only acts once a checkpoint is active.
 */
package me.valreno.checkpoints.plugin.item;

import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.entity.Player;

public class TeleportCheckpointItem extends ItemConsumer
{

	private Messager messager;
	
	public TeleportCheckpointItem(Messager messager) 
	{
		super("teleport-checkpoint", true, "null");
		this.messager = messager;
	}

	@Override
	public void execute(Checkpoint checkpoint, Player player) 
	{
		// The checkpoint is null when the player has none, for example before their first vote has
		// created one.
		if (checkpoint == null)
		{
			player.sendMessage(messager.getMessage("error.vote-to-use"));
		}
		else
		{
			if (!checkpoint.isEnabled())
			{
				player.sendMessage(messager.getMessage("error.vote-to-use"));
			}
			else
			{
				checkpoint.teleport();
			}
		}
	}

}
