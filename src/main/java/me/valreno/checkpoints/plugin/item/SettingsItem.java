/*
 * Opens a new settings inventory for the player each time the settings item is used. The
 * checkpoint argument is ignored, so it works whether or not the player has one.
 */
package me.valreno.checkpoints.plugin.item;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.inventory.settings.SettingsInventory;

import org.bukkit.entity.Player;

public class SettingsItem extends ItemConsumer
{

	private Main	main;
	
	public SettingsItem(Main main)
	{
		super("settings", false, "null");
		this.main = main;
	}

	@Override
	public void execute(Checkpoint checkpoint, Player player) 
	{
		new SettingsInventory(main, player).open();
	}

}
