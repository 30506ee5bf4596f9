// Stand-in for the Bukkit/Spigot server API: only the members that the plug-in calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player: what the plug-in does to it is printed as "[NAME] ...". The UUID comes from the name,
 * so the same name is the same player after leaving or a restart.
 */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final UUID uuid;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Spigot spigot = new Spigot();
	private Inventory openInventory;
	private boolean op;
	private double health = 20;

	public Player(String name, Location spawn) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		setLocation(spawn);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	private void print(String text) {
		Bukkit.getServer().print("[" + name + "] " + text);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** True for an operator, and for a node granted with addPermission. */
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public boolean teleport(Location location) {
		setLocation(location);
		print("teleported to " + location);
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound: " + sound);
	}

	public void playEffect(EntityEffect effect) {
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The open (top) inventory, or null when none is open. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Closes the open one first, then shows this one. */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		print("opens \"" + inventory.getTitle() + "\"");
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		if (closed == null)
			return;
		openInventory = null;
		print("closes \"" + closed.getTitle() + "\"");
		Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
	}

	public void updateInventory() {
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {

		public void setCollidesWithEntities(boolean collides) {
		}

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			String text = BaseComponent.toLegacyText(components);
			print(position == ChatMessageType.ACTION_BAR ? "action bar: " + text : text);
		}
	}
}
