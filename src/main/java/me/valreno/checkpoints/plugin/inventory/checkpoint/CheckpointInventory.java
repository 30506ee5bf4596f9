/*
 * Builds an admin menu of three items that show the vote manager's time, probability and
 * multiplier. Each item opens an anvil text prompt that parses a number and writes it back to the
 * manager. The constructor creates the menu once. Each open() reloads the items from config, puts
 * the current values into their lore, binds the click handlers and shows the menu. A valid anvil
 * entry calls open() again, so the menu shows the value just set.
 */
package me.valreno.checkpoints.plugin.inventory.checkpoint;

import java.util.concurrent.TimeUnit;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.inventory.CustomInventory;
import me.valreno.checkpoints.plugin.vote.VoteManager;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Time;
import me.valreno.checkpoints.utils.Utils;
import me.valreno.checkpoints.utils.anvilgui.AnvilGUI;

import org.bukkit.DyeColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class CheckpointInventory {

	private CustomInventory inventory;
	private FileConfiguration config;
	private Messager messager;
	private Player player;
	private VoteManager manager;
	private Main main;

	private ItemStack time;
	private ItemStack probability;
	private ItemStack multiplier;
	
	private static final String PATH = "inventory.checkpoint-management.";

	public CheckpointInventory(Main main, Player player) {
		this.main = main;
		this.config = main.getConfiguration().getConfig();
		this.messager = main.getMessager();
		this.player = player;
		this.manager = main.getVoteManager();
		load();
	}

	public void open() {
		// Fresh stacks are loaded on every open, before formatLore puts the current values into
		// their placeholders.
		loadItems();
		formatLore();
		setItems();
		inventory.openInventory(player);
	}

	private void setItems() {
		inventory.setItem(time, config.getInt(PATH + "items.time.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				showAnvil("Time in Minutes");
			}
		});

		inventory.setItem(probability, config.getInt(PATH + "items.probability.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				showAnvil("Probability");
			}
		});

		inventory.setItem(multiplier, config.getInt(PATH + "items.multiplier.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				showAnvil("Multiplier");
			}
		});
	}

	/**
	 * The label is both the anvil title and the key that picks which manager setter gets the
	 * value. Any label other than the first two falls through to setMultiplier.
	 */
	private void showAnvil(final String setting) {
		new AnvilGUI(main, player, setting, new AnvilGUI.ClickHandler() {
			public String onClick(Player clicker, String input) {
				double value = 0;
				
				try {
					value = Double.parseDouble(input);
				} catch (IllegalArgumentException error) {
					clicker.sendMessage(messager.getMessage("error.invalid-number"));
					return "";
				}
				
				// The cast binds before the multiply: input 2.5 becomes 2, then 2 * 60 stores 120
				// seconds. The probability branch truncates too, so 37.9 stores 37.
				if (setting.equals("Time in Minutes"))
					manager.setTime((int) value * 60);
				
				else if (setting.equals("Probability"))
					manager.setProbability((int) value);
				
				else manager.setMultiplier(value);
				
				open();
				return "";
			}
		});
	}

	private void loadItems() {
		time = Utils.getItem(PATH + "items.time", messager, config);
		probability = Utils.getItem(PATH + "items.probability", messager, config);
		multiplier = Utils.getItem(PATH + "items.multiplier", messager, config);
	}
	
	private void formatLore() {
		// The manager holds the time in seconds, which matches the minutes-to-seconds conversion
		// above.
		Utils.replace(time, "%time%", new Time(manager.getTime(), TimeUnit.SECONDS).toString());
		Utils.replace(probability, "%probability%", String.valueOf(manager.getProbability()));
		Utils.replace(multiplier, "%multiplier%", String.valueOf(manager.getMultiplier()));
	}

	private void load() {
		String title = messager.getText(PATH + "title");
		// Config gives rows and a row holds 9 slots, so 3 rows gives 27 slots.
		int size = config.getInt(PATH + "size-in-rows") * 9;
		inventory = new CustomInventory(title, size, Utils.placeholder(DyeColor.LIGHT_BLUE, ""));
	}

}
