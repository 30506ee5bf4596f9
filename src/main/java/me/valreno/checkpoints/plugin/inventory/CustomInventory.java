package me.valreno.checkpoints.plugin.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A chest menu whose every slot starts with the placeholder. Nothing can be taken out of it; a slot
 * may run a ClickRunnable when clicked.
 */
public class CustomInventory {

	/**
	 * The menus open at the moment, by their inventory, for the one listener that serves them all.
	 */
	private static final Map<Inventory, CustomInventory> OPEN = new HashMap<>();

	private Inventory inventory;
	private Map<Integer, ClickRunnable> clickRunnables = new HashMap<>();
	private CloseRunnable closeRunnable;

	public CustomInventory(String title, int size, ItemStack placeholder) {
		inventory = Bukkit.createInventory(null, size, title);
		for (int slot = 0; slot < size; slot++)
			inventory.setItem(slot, placeholder);
	}

	public void setItem(ItemStack item, int slot) {
		inventory.setItem(slot, item);
		clickRunnables.remove(slot);
	}

	public void setItem(ItemStack item, int slot, ClickRunnable runnable) {
		inventory.setItem(slot, item);
		clickRunnables.put(slot, runnable);
	}

	public void setCloseRunnable(CloseRunnable runnable) {
		this.closeRunnable = runnable;
	}

	/**
	 * Opening closes whatever was open first, this menu included, so it is recorded only after.
	 */
	public void openInventory(Player player) {
		player.openInventory(inventory);
		OPEN.put(inventory, this);
	}

	public static Listener getListener(FileConfiguration config) {
		return new Listener() {
			@EventHandler
			public void onInventoryClick(InventoryClickEvent event) {
				CustomInventory custom = OPEN.get(event.getInventory());
				if (custom == null) return;

				event.setCancelled(true);
				ClickRunnable runnable = custom.clickRunnables.get(event.getRawSlot());
				if (runnable != null)
					runnable.run(event);
			}

			@EventHandler
			public void onInventoryClose(InventoryCloseEvent event) {
				CustomInventory custom = OPEN.remove(event.getInventory());
				if (custom != null && custom.closeRunnable != null)
					custom.closeRunnable.run(event);
			}
		};
	}

	public interface ClickRunnable {
		void run(InventoryClickEvent event);
	}

	public interface CloseRunnable {
		void run(InventoryCloseEvent event);
	}
}
