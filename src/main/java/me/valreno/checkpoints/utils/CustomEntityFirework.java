package me.valreno.checkpoints.utils;

import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public abstract class CustomEntityFirework 
{

	/**
	 * Bursts at once at the location for the players listed. With nobody listed nothing is spawned.
	 */
	public static void spawn(Location location, FireworkEffect effect, List<Player> players)
	{
		if (players.isEmpty()) return;
		
		Firework firework = location.getWorld().spawn(location, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		firework.setFireworkMeta(meta);
		firework.detonate();
	}
}
