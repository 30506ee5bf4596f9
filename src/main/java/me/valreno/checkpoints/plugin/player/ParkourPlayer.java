/*
 * Holds one player's five toggles (sounds, action bars, items, fireworks, auto-respawn) keyed by
 * UUID, and moves them to and from that player's file obtained through main.getPlayerConfig().
 * load fills any missing "options.*" key with true before reading, so a new player starts with
 * everything on. save writes all five back and asks the player config to persist the file. Only
 * the UUID is kept, so the Bukkit Player is looked up again on every getPlayer call.
 */
package me.valreno.checkpoints.plugin.player;

import java.util.UUID;

import me.valreno.checkpoints.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ParkourPlayer
{

	private boolean sounds;
	private boolean actionBars;
	private boolean items;
	private boolean fireworks;
	private boolean autoRespawn;
	
	private UUID uuid;
	
	public ParkourPlayer(UUID uuid) 
	{
		this.uuid = uuid;
	}
	
	public boolean activeSounds()
	{
		return sounds;
	}
	
	public void setSounds(boolean active)
	{
		sounds = active;
	}
	
	public boolean activeActionBars()
	{
		return actionBars;
	}
	
	public void setActionBars(boolean active)
	{
		actionBars = active;
	}
	
	public boolean activeItems()
	{
		return items;
	}
	
	public void setItems(boolean active)
	{
		items = active;
	}
	
	public boolean activeFireworks()
	{
		return fireworks;
	}
	
	public void setFireworks(boolean active)
	{
		fireworks = active;
	}
	
	public boolean activeAutoRespawn()
	{
		return autoRespawn;
	}
	
	public void setAutoRespawn(boolean active)
	{
		autoRespawn = active;
	}
	
	public UUID getUniqueId()
	{
		return uuid;
	}
	
	public Player getPlayer()
	{
		// Bukkit.getPlayer returns null for an offline player, and load and save pass this result
		// straight to the player config lookup.
		return Bukkit.getPlayer(uuid);
	}
	
	public void load(Main main) 
	{
		FileConfiguration config = main.getPlayerConfig().get(getPlayer());
		
		// Defaults are written into the config object before reading, so getBoolean never falls
		// back to false for a missing key.
		checkDefaults(config);
		
		sounds 		= config.getBoolean("options.sounds");
		actionBars 	= config.getBoolean("options.actionBars");
		items 		= config.getBoolean("options.items");
		fireworks	= config.getBoolean("options.fireworks");
		autoRespawn	= config.getBoolean("options.autoRespawn");
	}
	
	public void save(Main main)
	{
		FileConfiguration config = main.getPlayerConfig().get(getPlayer());
		
		config.set("options.sounds", sounds);
		config.set("options.actionBars", actionBars);
		config.set("options.items", items);
		config.set("options.fireworks", fireworks);
		config.set("options.autoRespawn", autoRespawn);
		
		main.getPlayerConfig().save(config);
	}
	
	private void checkDefaults(FileConfiguration config)
	{
		for (String option : new String[] { "sounds", "actionBars", "items", "fireworks", "autoRespawn" })
		{
			if (config.contains("options." + option)) continue;
			
			config.set("options." + option, true);
		}
	}
}
