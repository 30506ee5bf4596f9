/*
 * Holds the registered item consumers. Each one's stack and slot are loaded from the shared config
 * and messages while it is registered, so every consumer in the set already has its item built.
 */
package me.valreno.checkpoints.plugin;

import java.util.HashSet;
import java.util.Set;

import me.valreno.checkpoints.utils.Messager;

import org.bukkit.configuration.file.FileConfiguration;

public class ItemManager {

	private Set<ItemConsumer> items = new HashSet<>();
	private Messager messager;
	private FileConfiguration config;
	
	public ItemManager(FileConfiguration config, Messager messager) {
		this.messager = messager;
		this.config = config;
	}
	
	public void register(ItemConsumer... itemConsumer) {
		for (ItemConsumer item : itemConsumer) {
			item.loadItem(messager, config);
			// ItemConsumer does not override equals, so the set compares by identity: registering
			// the same instance twice keeps one entry.
			items.add(item);
		}
	}
	
	public Set<ItemConsumer> getItems() {
		return items;
	}
}
