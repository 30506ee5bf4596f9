/*
 * Shows staff a live view of one target player's checkpoint: a skull with the target's name in
 * rainbow colours, the checkpoint time, its enabled and disconnected state, and a remove button.
 * The checkpoint is looked up once, at construction, and may be null. In that case the items show
 * a time of 0, enabled FALSE and disconnected TRUE. The constructor starts a task that rebuilds
 * the time, state and remove items every 20 ticks, and a close handler cancels that task. open()
 * builds the same items once more and shows the menu to the staff member.
 */
package me.valreno.checkpoints.plugin.inventory.checkpoint;

import java.util.concurrent.ThreadLocalRandom;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.inventory.CustomInventory;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.DyeColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class PlayerCheckInventory {

	private CustomInventory inventory;
	private FileConfiguration config;
	private Messager messager;
	private Checkpoint checkpoint;
	private Player staff;
	private Main main;
	private BukkitTask task;

	private static final String PATH = "inventory.player-check.";
	private ItemStack time;
	private ItemStack state;

	public PlayerCheckInventory(Main main, Player player, Player target) {
		this.main = main;
		this.config = main.getConfiguration().getConfig();
		this.messager = main.getMessager();
		// This can return null if the target has no checkpoint, and every later use checks for
		// that.
		this.checkpoint = main.getCheckpointManager().getCheckpoint(target);
		this.staff = player;

		String title = messager.getText(PATH + "title");
		int size = config.getInt(PATH + "size-in-rows") * 9;
		inventory = new CustomInventory(title, size, Utils.placeholder(DyeColor.CYAN, ""));

		ItemStack playerSkull = Utils.getHead(Utils.rainbow(target.getName(), ThreadLocalRandom.current()), target.getName(), null);
		inventory.setItem(playerSkull, config.getInt(PATH + "items.skull.slot"));
		// update() below assigns task before this constructor returns, so the field is set before
		// the menu can be opened or closed.
		inventory.setCloseRunnable(new CustomInventory.CloseRunnable() {
			public void run(InventoryCloseEvent event) {
				task.cancel();
			}
		});
		
		update();
	}

	public void open() {
		loadItems();
		formatLore();
		setItems();
		inventory.openInventory(staff);
	}

	private void update() {
		// runTaskTimer with delay 0 and period 20 runs the refresh at once and then every 20
		// server ticks, about once a second at the normal tick rate.
		task = new BukkitRunnable() {
			public void run() {
				loadItems();
				formatLore();
				setItems();
				staff.updateInventory();
			}
		}.runTaskTimer(main, 0, 20);
	}

	private void setItems() {
		inventory.setItem(time, config.getInt(PATH + "items.time.slot"));
		inventory.setItem(state, config.getInt(PATH + "items.state.slot"));

		// The remove button is rebuilt and rebound on every refresh, as well as the time and state
		// items.
		ItemStack remove = Utils.getItem(PATH + "items.remove", messager, config);
		inventory.setItem(remove, config.getInt(PATH + "items.remove.slot"), new CustomInventory.ClickRunnable() {
			public void run(InventoryClickEvent event) {
				// The target is told the staff member's name, the checkpoint is ended, and the
				// staff member is told it is done. In both branches the menu then closes.
				if (checkpoint != null) {
					checkpoint.getPlayer().sendMessage(messager.getMessage("checkpoint.removed.player").replace("%staff%", staff.getName()));
					checkpoint.end();
					staff.sendMessage(messager.getMessage("checkpoint.removed.staff"));
				} else {
					staff.sendMessage(messager.getMessage("checkpoint.not-found"));
				}
				staff.closeInventory();
			}
		});
	}

	private void loadItems() {
		time = Utils.getItem(PATH + "items.time", messager, config);
		state = Utils.getItem(PATH + "items.state", messager, config);
	}

	private void formatLore() {
		int intTime = 0;
		// Each default stands for "no checkpoint". A flag is overwritten only when the checkpoint
		// reports the opposite, so a checkpoint that is enabled and connected shows TRUE and
		// FALSE.
		String enabled = "&cFALSE";
		String disconnected = "&aTRUE";

		if (checkpoint != null) {
			intTime = checkpoint.getTime();
			if (checkpoint.isEnabled())
				enabled = "&aTRUE";
			if (!checkpoint.isDisconnected())
				disconnected = "&cFALSE";
		}

		// With no checkpoint, intTime stays 0, so 0 is formatted as the duration.
		Utils.replace(time, "%time%", Utils.getDurationString(intTime));
		Utils.replace(state, "%enabled%", enabled);
		Utils.replace(state, "%disconnected%", disconnected);
	}

}
