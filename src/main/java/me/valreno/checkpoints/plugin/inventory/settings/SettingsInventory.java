/*
 * Gives a player a menu of five personal toggles: sounds, action bars, items, fireworks and
 * auto-respawn. Each is read from and written to the player's ParkourPlayer. setItems loads each
 * item from config, sets its %state% lore from the current flag, and binds a click handler that
 * flips that flag. The sounds, action bars and items toggles redraw with setItems and
 * updateInventory. The fireworks and auto-respawn toggles call open(), which redraws and shows the
 * menu again. The items toggle also takes checkpoint items out of the player's inventory or gives
 * them back.
 */
package me.valreno.checkpoints.plugin.inventory.settings;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.ItemManager;
import me.valreno.checkpoints.plugin.inventory.CustomInventory;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.DyeColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SettingsInventory {

	private CustomInventory inventory;
	private Messager messager;
	private FileConfiguration config;
	private ItemManager itemManager;
	
	private static final String PATH = "inventory.options.";
	private ParkourPlayer parkourPlayer;

	public SettingsInventory(Main main, Player player) {
		this.messager = main.getMessager();
		this.config = main.getConfiguration().getConfig();
		this.itemManager = main.getItemManager();
		// The ParkourPlayer is looked up once. Its getPlayer() is who the menu opens for and who
		// receives the inventory updates.
		this.parkourPlayer = main.getPlayerManager().getPlayer(player);
		load();
	}

	public void open() {
		setItems();
		inventory.openInventory(parkourPlayer.getPlayer());
	}

	private void load() {
		String title = messager.getText(PATH + "title");
		// Rows from config times 9 slots per row, so 6 rows gives 54 slots.
		int size = config.getInt(PATH + "size-in-rows") * 9;
		inventory = new CustomInventory(title, size, Utils.placeholder(DyeColor.LIME, ""));
	}

	private void setItems() {
		// Every call builds new stacks from config, so %state% is always replaced on a fresh copy
		// that reflects the current flag.
		ItemStack sounds = Utils.getItem(PATH + "items.sounds", messager, config);
		replace(sounds, parkourPlayer.activeSounds());

		ItemStack actionBars = Utils.getItem(PATH + "items.actionBars", messager, config);
		replace(actionBars, parkourPlayer.activeActionBars());

		ItemStack items = Utils.getItem(PATH + "items.items", messager, config);
		replace(items, parkourPlayer.activeItems());

		ItemStack fireworks = Utils.getItem(PATH + "items.fireworks", messager, config);
		replace(fireworks, parkourPlayer.activeFireworks());

		ItemStack autoRespawn = Utils.getItem(PATH + "items.autoRespawn", messager, config);
		replace(autoRespawn, parkourPlayer.activeAutoRespawn());

		inventory.setItem(sounds, config.getInt(PATH + "items.sounds.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				parkourPlayer.setSounds(!parkourPlayer.activeSounds());
				// A redraw rebuilds all five items so that the flipped state text appears, and
				// updateInventory sends the change to the client.
				setItems();
				parkourPlayer.getPlayer().updateInventory();
			}
		});

		inventory.setItem(actionBars, config.getInt(PATH + "items.actionBars.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				parkourPlayer.setActionBars(!parkourPlayer.activeActionBars());
				setItems();
				parkourPlayer.getPlayer().updateInventory();
			}
		});

		inventory.setItem(items, config.getInt(PATH + "items.items.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				// active holds the old value, so true means the items were on and this click turns
				// them off.
				boolean active = parkourPlayer.activeItems();
				// The flag flips before the items are moved, since giveItems skips the checkpoint
				// items while it is off.
				parkourPlayer.setItems(!active);

				// When turning off, only items flagged as checkpoint items are removed from the
				// clicker's inventory, and any other items stay. When turning on, giveItems hands
				// the items back.
				for (ItemConsumer item : itemManager.getItems() ) {
					if (active) {
						if (item.isCheckpoint()) {
							event.getWhoClicked().getInventory().remove(item.getItem());
						}
					}

					else Utils.giveItems(parkourPlayer, itemManager);
				}
				
				setItems();
				parkourPlayer.getPlayer().updateInventory();
			}
		});

		inventory.setItem(fireworks, config.getInt(PATH + "items.fireworks.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				parkourPlayer.setFireworks(!parkourPlayer.activeFireworks());
				// Reopening the menu calls setItems again, which redraws every toggle with its new
				// state.
				open();
			}
		});
		
		inventory.setItem(autoRespawn, config.getInt(PATH + "items.autoRespawn.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				parkourPlayer.setAutoRespawn(!parkourPlayer.activeAutoRespawn());
				open();
			}
		});
	}
	
	private void replace(ItemStack item, boolean active) {
		String enable;
		
		// The & codes give green ENABLED for true and red DISABLED for false in the %state%
		// placeholder.
		if (active) enable = "&aENABLED";
		else enable = "&cDISABLED";
		
		Utils.replace(item, "%state%", enable);
	}

}
