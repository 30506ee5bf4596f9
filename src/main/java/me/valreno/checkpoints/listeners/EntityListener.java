/*
 * Stops a lethal hit on a player who has auto-respawn on: the hit is cancelled, health is restored
 * and the player is sent back to their checkpoint. The constructor takes the managers from the
 * plugin and registers itself, so building one instance is enough to start receiving events.
 */
package me.valreno.checkpoints.listeners;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.plugin.player.PlayerManager;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.EntityEffect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityListener implements Listener {
	
	private CheckpointManager manager;
	private PlayerManager playerManager;
	private Messager messager;
	
	public EntityListener(Main main) {		
		this.playerManager = main.getPlayerManager();
		this.manager = main.getCheckpointManager();
		this.messager = main.getMessager();
		
		main.getServer().getPluginManager().registerEvents(this, main);
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (!(event.getEntity() instanceof Player)) return;
		
		Player player = (Player) event.getEntity();	
		
		// A hit counts as lethal when final damage is at least current health. For example, 6.0
		// damage against 5.0 health triggers this, while 4.0 against 5.0 is left as normal damage.
		if (event.getFinalDamage() >= player.getHealth()) {
			ParkourPlayer pPlayer = playerManager.getPlayer(player);
			if (pPlayer.activeAutoRespawn()) {
				Checkpoint checkpoint = manager.getCheckpoint(player);
				// When there is no saved location the event stays uncancelled, so the player still
				// dies after the message.
				if (checkpoint == null || checkpoint.getLocation() == null) {
					player.sendMessage(messager.getMessage("checkpoint.not-found"));
					return;
				}
				event.setCancelled(true);
				player.playEffect(EntityEffect.HURT);
				// Health is set to a fixed 20 rather than read from the player's maximum.
				player.setHealth(20);
				checkpoint.teleport();
			}
		}
	}

}
