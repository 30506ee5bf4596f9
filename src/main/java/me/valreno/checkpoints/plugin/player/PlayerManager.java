/*
 * Keeps one in-memory ParkourPlayer per player, keyed by UUID. addPlayer creates the entry and
 * loads its options, removePlayer saves and drops it, and getPlayer returns null for anyone not
 * added.
 */
package me.valreno.checkpoints.plugin.player;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.valreno.checkpoints.Main;

import org.bukkit.entity.Player;

public class PlayerManager 
{

	private Main main;
	
	private Map<UUID, ParkourPlayer> players;
	
	public PlayerManager(Main main)
	{
		this.main = main;
		players = new HashMap<>();
	}
	
	public ParkourPlayer getPlayer(Player player)
	{
		return players.get(player.getUniqueId());
	}
	
	public ParkourPlayer addPlayer(Player player)
	{
		ParkourPlayer parkourPlayer = new ParkourPlayer(player.getUniqueId());
		parkourPlayer.load(main);
		// Calling addPlayer again for the same UUID replaces the stored entry with a freshly
		// loaded one, without saving the old one.
		players.put(player.getUniqueId(), parkourPlayer);
	
		return parkourPlayer;
	}
	
	public void removePlayer(Player player)
	{
		ParkourPlayer parkourPlayer = getPlayer(player);
		
		if (parkourPlayer == null) return;
		
		parkourPlayer.save(main);
		players.remove(player.getUniqueId());
	}
	
	public Collection<ParkourPlayer> getPlayers()
	{
		// This is the map's live values view, so it reflects later adds and removes.
		return players.values();
	}
}
