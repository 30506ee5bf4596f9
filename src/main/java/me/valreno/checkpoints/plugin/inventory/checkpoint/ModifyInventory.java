/*
 * Shows a staff menu with two entries. One opens an anvil prompt for a player name and, if that
 * player is found, opens a live check menu on them. The other opens the checkpoint settings menu,
 * but only for holders of the checkpoint.admin permission. The item stacks are loaded from config
 * each time open() runs.
 */
package me.valreno.checkpoints.plugin.inventory.checkpoint;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.inventory.CustomInventory;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;
import me.valreno.checkpoints.utils.anvilgui.AnvilGUI;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ModifyInventory {

	private CustomInventory inventory;
	private FileConfiguration config;
	private Messager messager;
	private Player player;
	private Main main;
	
	private static final String PATH = "inventory.modify-checkpoint.";
	
	public ModifyInventory(Main main, Player player) {
		this.main = main;
		this.config = main.getConfiguration().getConfig();
		this.messager = main.getMessager();
		this.player = player;
		load();
	}
	
	public void open() {
		setItems();
		inventory.openInventory(player);
	}
	
	private void setItems() {
		ItemStack checkPlayer = Utils.getItem(PATH + "items.player-check", messager, config);
		ItemStack checkpoint = Utils.getItem(PATH + "items.checkpoint", messager, config);
		
		inventory.setItem(checkPlayer, config.getInt(PATH + "items.player-check.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				showAnvil();
			}
		});
		
		inventory.setItem(checkpoint, config.getInt(PATH + "items.checkpoint.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				// The permission is checked at click time, so the entry is shown to anyone who can
				// open this menu, and only its action is gated.
				if (player.hasPermission("checkpoint.admin"))
					new CheckpointInventory(main, player).open();
				else player.sendMessage(messager.getMessage("error.no-permission"));
			}
		});
	}
	
	private void showAnvil() {
		new AnvilGUI(main, player, "Player Name", new AnvilGUI.ClickHandler() {
			public String onClick(Player clicker, String input) {
				// This local shadows the field. Bukkit.getPlayer looks among online players, so an
				// offline or mistyped name gives null and the not-found message, with %target% set
				// to the typed text.
				Player player = Bukkit.getPlayer(input);
				
				if (player != null) {
					// clicker is the staff member who typed the name, and player is the target
					// whose checkpoint is shown.
					new PlayerCheckInventory(main, clicker, player).open();
					return "";
				}
				
				clicker.sendMessage(messager.getMessage("error.player-not-found").replace("%target%", input));
				return "";
			}
		});
	}
	
	private void load() {
		String title = messager.getText(PATH + "title");
		int size = config.getInt(PATH + "size-in-rows") * 9;
		inventory = new CustomInventory(title, size, Utils.placeholder(DyeColor.YELLOW, ""));
	}
	
}
