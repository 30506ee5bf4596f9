/*
 * Base for a configurable item with an action. A subclass supplies a config key, a permission and
 * a checkpoint flag. The stack and slot are built afterwards by loadItem, so getItem returns null
 * until ItemManager.register has loaded the consumer.
 */
package me.valreno.checkpoints.plugin;

import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class ItemConsumer {
	
	private String path;
	private String permission;
	private boolean checkpoint;
	private ItemStack itemStack;
	private int slot;
	
	public ItemConsumer(String path, boolean checkpoint, String permission) {		
		this.path = path;
		this.checkpoint = checkpoint;
		this.permission = permission;
	}
	
	private String getPath() {
		return path;
	}

	public String getPermission() {
		return permission;
	}

	public boolean isCheckpoint() {
		return checkpoint;
	}
	
	public void loadItem(Messager messager, FileConfiguration config) {
		// Reads items.<path>.type, .name, .lore and .slot, and always uses durability 0. An
		// unrecognised type name makes matchMaterial return null, and that null is passed on to
		// Utils.getItem.
		itemStack = Utils.getItem(Material.matchMaterial(
				config.getString("items." + getPath() + ".type")), (short) 0,
				messager.getText("items." + getPath() + ".name"), 
				messager.getList("items." + getPath() + ".lore"));
		slot = config.getInt("items." + getPath() + ".slot");
	}
	
	public ItemStack getItem() {
		return itemStack;
	}

	public int getSlot() {
		return slot;
	}

	public abstract void execute(Checkpoint checkpoint, Player player);
}
