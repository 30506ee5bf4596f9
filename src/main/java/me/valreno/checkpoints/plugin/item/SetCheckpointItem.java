/*
 * Handles use of the set-checkpoint item. When the player's checkpoint exists and is enabled, it
 * stores a new location and sends the "checkpoint.set" message; otherwise the player gets the
 * "error.vote-to-use" message.
 */
package me.valreno.checkpoints.plugin.item;

import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.entity.Player;

public class SetCheckpointItem extends ItemConsumer 
{

	private Messager		messager;
	
	public SetCheckpointItem(Messager messager) 
	{
		// The permission string "null" is treated by Utils.hasPermission as needing no permission.
		super("set-checkpoint", true, "null");
		this.messager = messager;
	}

	@Override
	public void execute(Checkpoint checkpoint, Player player) 
	{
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
				checkpoint.setLocation();
				
				player.sendMessage(messager.getMessage("checkpoint.set"));
			}
		}
	}
	
}
