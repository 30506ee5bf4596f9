package me.valreno.checkpoints.utils.anvilgui;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An anvil that asks the player for a line of text. It opens at once with a paper named after the
 * title; taking the result passes the name typed there to the ClickHandler.
 */
public class AnvilGUI implements Listener {

	private static final int INPUT_SLOT = 0;
	private static final int RESULT_SLOT = 2;

	private Player player;
	private ClickHandler handler;
	private Inventory inventory;
	private boolean open;

	public AnvilGUI(Main main, Player player, String title, ClickHandler handler) {
		this.player = player;
		this.handler = handler;
		this.inventory = Bukkit.createInventory(null, InventoryType.ANVIL, title);
		setPaper(title);

		main.getServer().getPluginManager().registerEvents(this, main);
		player.openInventory(inventory);
		open = true;
	}

	private void setPaper(String name) {
		inventory.setItem(INPUT_SLOT, Utils.getItem(Material.PAPER, (short) 0, name, null));
	}

	/**
	 * The returned text becomes the paper's name while the anvil is still open; the handler may
	 * have opened another menu instead. Null closes the anvil.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!inventory.equals(event.getInventory())) return;

		event.setCancelled(true);
		ItemStack result = event.getCurrentItem();
		if (event.getRawSlot() != RESULT_SLOT || result == null) return;

		String text = handler.onClick(player, result.getItemMeta().getDisplayName());
		if (text == null) {
			player.closeInventory();
		} else if (open) {
			setPaper(text);
			inventory.setItem(RESULT_SLOT, null);
		}
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent event) {
		if (!inventory.equals(event.getInventory())) return;

		open = false;
		HandlerList.unregisterAll(this);
	}

	public interface ClickHandler {
		String onClick(Player clicker, String input);
	}
}
