/*
 * Opens the checkpoint modify inventory for players with the "checkpoint.staff" permission and
 * sends the "error.no-permission" message to anyone else; the checkpoint argument is not used.
 */
package me.valreno.checkpoints.plugin.item;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.inventory.checkpoint.ModifyInventory;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.entity.Player;

public class StaffItem extends ItemConsumer 
{

	private Main		main;
	private Messager	messager;
	
	public StaffItem(Main main) 
	{
		super("staff", false, "checkpoint.staff");
		this.main = main;
		// The messager is read from main once here and reused for every later use of the item.
		this.messager = main.getMessager();
	}

	@Override
	public void execute(Checkpoint checkpoint, Player player) 
	{
		if (Utils.hasPermission(player, getPermission())) 
		{
			new ModifyInventory(main, player).open();
		}
		else
		{
			player.sendMessage(messager.getMessage("error.no-permission"));
		}
	}

}
