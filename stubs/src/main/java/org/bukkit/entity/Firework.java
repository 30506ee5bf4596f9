// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

	private FireworkMeta meta = new FireworkMeta();

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}

	/** Bursts at once with each of its effects, and is gone. */
	public void detonate() {
		for (FireworkEffect effect : meta.getEffects())
			Bukkit.getServer().print("firework " + effect.getType() + " burst at " + getLocation());
		remove();
	}
}
