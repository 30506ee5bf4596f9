/*
 * Binds the plugin's special items to players and routes their use. Right-clicking one runs its
 * consumer against the player's checkpoint, and drops or inventory clicks involving one are
 * cancelled. Join and quit keep the player registry and the checkpoint's disconnected flag in
 * step, so a checkpoint whose timer is still running survives a quit and resumes on rejoin. Deaths
 * keep the inventory and clear drops. Staff who right-click another player get an inspection
 * inventory.
 */
package me.valreno.checkpoints.listeners;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.ItemManager;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.plugin.inventory.checkpoint.PlayerCheckInventory;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.plugin.player.PlayerManager;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
	
	private Main main;
	private ItemManager itemManager;
	private CheckpointManager manager;
	private PlayerManager playerManager;
	private Messager messager;
	
	public PlayerListener(Main main) {
		this.main = main;
		this.playerManager = main.getPlayerManager();
		this.manager = main.getCheckpointManager();
		this.itemManager = main.getItemManager();
		this.messager = main.getMessager();
		
		main.getServer().getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
    	if (item == null) return;
    	
    	Action action = event.getAction();
    	// Only right clicks use items; left clicks and physical actions fall through untouched.
    	if (action != Action.RIGHT_CLICK_AIR && action != Action.RIGHT_CLICK_BLOCK) return;
    		
    	// Matching uses ItemStack.equals, which compares type, durability and meta. A stack
    	// renamed or otherwise altered from the configured item is therefore not recognised. The
    	// loop does not stop at a match, so every equal consumer executes.
    	for (ItemConsumer cs : itemManager.getItems()) { 
    		if (item.equals(cs.getItem())) {
    			event.setCancelled(true);
    			// This is null when the player has no checkpoint, so each consumer's execute must
    			// cope with null.
    			Checkpoint checkpoint = manager.getCheckpoint(player);
    			cs.execute(checkpoint, player);
    		}
    	}
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event) {
		if (!event.getKeepInventory()) {		
			event.setKeepInventory(true);
		}
		// The drop list is cleared as well, so nothing is spawned on the ground on death.
		event.getDrops().clear();
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		player.spigot().setCollidesWithEntities(true);
		
		// The player is registered first because giveItems needs the ParkourPlayer returned here.
		ParkourPlayer pPlayer = playerManager.addPlayer(player);
		
		Checkpoint checkpoint = manager.getCheckpoint(player);
		// A disconnected checkpoint is still found only if its timer has not run out. The timer
		// ends and removes it on expiry while the owner is offline.
		if (checkpoint != null && checkpoint.isDisconnected()) {
			checkpoint.setDisconnected(false);
			player.sendMessage(messager.getMessage("checkpoint.re-connected"));
		}
		Utils.giveItems(pPlayer, itemManager);
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		playerManager.removePlayer(player);
		
		Checkpoint checkpoint = manager.getCheckpoint(player);
		if (checkpoint != null) {
			// An expired checkpoint is removed at once. An active one is only flagged, so its
			// timer keeps counting without display and ends it when time runs out.
			if (!checkpoint.isEnabled()) {
				checkpoint.end();
				return;
			}
			checkpoint.setDisconnected(true);
		}
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent event) {
		ItemStack drop = event.getItemDrop().getItemStack();
		for (ItemConsumer cs : itemManager.getItems()) {
			if (drop.equals(cs.getItem())) {
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		if (!(event.getWhoClicked() instanceof Player)) {
			return;
		}
		Player player = (Player) event.getWhoClicked();
		
		ItemStack current = event.getCurrentItem();
		ItemStack cursor = event.getCursor();
		
		// Nothing to check when both are null; either one alone may still be a protected item.
		if (current == null && cursor == null) {
			return;
		}
		for (ItemConsumer cs : itemManager.getItems()) {
			ItemStack item = cs.getItem();
			if ((cursor != null && cursor.equals(item)) || (current != null && current.equals(item))) {
				event.setCancelled(true);
				// Resends the inventory so the client's view matches the cancelled click.
				player.updateInventory();
			}
		}		
	}

	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		
		if (event.getRightClicked() instanceof Player) {
			Player targetPlayer = (Player) event.getRightClicked();
			// Right-clicks by players without the permission are ignored silently.
			if (Utils.hasPermission(player, "checkpoint.staff")) {
				new PlayerCheckInventory(main, player, targetPlayer).open();
			}
		}
	}

}
