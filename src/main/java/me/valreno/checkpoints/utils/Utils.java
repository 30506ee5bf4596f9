/*
 * Static helpers shared by the plugin: duration formatting, rainbow text, item and head builders,
 * lore placeholder replacement, a permission check that treats the string "null" as no permission,
 * firework spawning seen only by players with fireworks on, and handing out configured items. The
 * private constructor throws, so the class is used only through its static methods.
 */
package me.valreno.checkpoints.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.valreno.checkpoints.plugin.ItemConsumer;
import me.valreno.checkpoints.plugin.ItemManager;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.plugin.player.PlayerManager;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public abstract class Utils
{

	private Utils()
	{
		throw new UnsupportedOperationException();
	}
	
	public static String getDurationString(int seconds)
	{
		// hours stays -1 below one hour, which picks "mm:ss" over "hh:mm:ss". Example: 3725 gives
		// hours 1, minutes (3725 % 3600) / 60 = 2 and seconds 5, so "01:02:05"; 125 gives "02:05".
		int hours = -1;
		if(seconds >= 3600)
		{
			hours = seconds / 3600;
		}
		int minutes = (seconds % 3600) / 60;
		seconds = seconds % 60;
		if(hours != -1)
		{
			return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds);
		}
		else
		{
			return twoDigitString(minutes) + ":" + twoDigitString(seconds);
		}
	}
	
	public static String twoDigitString(int number)
	{
		if (number == 0)
		{
			return "00";
		}
		// number / 10 == 0 holds for 0 to 9, so 7 becomes "07"; values of 100 or more come back
		// unpadded.
		if (number / 10 == 0)
		{
			return "0" + number;
		}
		return String.valueOf(number);
	}
	
	public static String rainbow(String original, Random random) 
	{
		char[] chars = new char[] { 
				'c', '6', 'e', 'a', 'b', '3', 'd' };
		
		String returnValue = "";
		
		for (char c : original.toCharArray()) 
		{
			// Each character gets its own randomly chosen code from the seven listed, so a
			// five-letter message becomes five code pairs and five characters before translation.
			returnValue += "&" + chars[random.nextInt(chars.length)] + c;
		}
		
		return ChatColor.translateAlternateColorCodes('&', returnValue);
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getItem(Material material, short data, String name, List<String> lore)
	{
		// data is the legacy item data value. Lore lines are color-translated here, but the name
		// is set exactly as given.
		ItemStack item = new ItemStack(material, 1, data);
		ItemMeta meta = item.getItemMeta();
		
		if (name != null)
		{
			meta.setDisplayName(name);
		}
		if (lore != null)
		{
			List<String> newLore = new ArrayList<>();
			
			for (String l : lore)
			{
				newLore.add(ChatColor.translateAlternateColorCodes('&', l));
			}
			meta.setLore(newLore);
		}
		
		item.setItemMeta(meta);
		
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack getHead(String name, String owner, List<String> lore)
	{
		// Data value 3 selects the player-head variant of the skull item. Unlike getItem, the lore
		// here is not color-translated.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		
		meta.setOwner(owner);
		
		if (name != null)
		{
			meta.setDisplayName(name);
		}
		if (lore != null)
		{
			meta.setLore(lore);
		}
		item.setItemMeta(meta);
		
		return item;
	}
	
	public static void spawnRandomFireworks(Location location, Random random, PlayerManager playerManager)
	{
		FireworkEffect.Type type = FireworkEffect.Type.values()[random.nextInt(FireworkEffect.Type.values().length)];
		
		Color[] color = getArrayColor(random);
		
		Color[] fade = getArrayColor(random);
	
		List<Player> players = new ArrayList<>();
		
		for (ParkourPlayer parkourPlayer : playerManager.getPlayers())
		{
			// Only players who enabled fireworks are passed to CustomEntityFirework.spawn.
			if (!parkourPlayer.activeFireworks()) continue;
			
			players.add(parkourPlayer.getPlayer());
		}
		
		// Location.add changes the given Location in place, so the caller's object ends five
		// blocks higher.
		CustomEntityFirework.spawn(location.add(0, 5, 0), FireworkEffect.builder().flicker(false).trail(false).with(type).withColor(color).withFade(fade).build(), players);
	}
	
	public static Color getRandomColor(Random random) 
	{
		Color[] color = new Color[] { Color.RED, Color.GREEN, Color.BLUE, Color.FUCHSIA, Color.YELLOW, Color.ORANGE, Color.AQUA };
		return color[random.nextInt(color.length)];
	}
	
	public static Color[] getArrayColor(Random random)
	{
		return new Color[] { getRandomColor(random), getRandomColor(random) };
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack placeholder(DyeColor color, String name)
	{
	    ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, color.getDyeData());
	
	    ItemMeta placeholdermeta = placeholder.getItemMeta();
	    
	    placeholdermeta.setDisplayName(name);
	    placeholder.setItemMeta(placeholdermeta);
	    
	    return placeholder;
	}
	
	public static ItemStack getItem(String path, Messager messager, FileConfiguration config) 
	{
		// The material comes from "<path>.type" in config, and the name and lore come from the
		// messager under the same path. matchMaterial returns null for an unknown name.
		return Utils.getItem(Material.matchMaterial(config.getString(path + ".type")), (short) 0, messager.getText(path + ".name"), messager.getList(path + ".lore"));
	}
	
	public static void replace(ItemStack item, String target, String replacement) 
	{
		List<String> newLore = new ArrayList<>();
		
		ItemMeta meta = item.getItemMeta();
		for (String str : meta.getLore()) 
		{
			str = str.replace(target, replacement);
			// Each lore line gets the replacement and is then recolored, so '&' codes inside the
			// replacement are translated too.
			newLore.add(Messager.color(str));
		}
		
		meta.setLore(newLore);
		
		item.setItemMeta(meta);
	}
	
	public static boolean hasPermission(Player player, String permission)
	{
		return permission.equals("null") || player.hasPermission(permission);
	}
	
	public static void giveItems(ParkourPlayer parkourPlayer, ItemManager itemManager)
	{
		Player player = parkourPlayer.getPlayer();
		
		for (ItemConsumer item : itemManager.getItems())
		{
			// Each configured item is removed first, so running giveItems again, for example after
			// a toggle changes, does not leave duplicates.
			player.getInventory().remove(item.getItem());
			
			// && binds tighter than ||, so an item is skipped when it is a checkpoint item and the
			// player turned items off, or when the player lacks its permission.
			if (item.isCheckpoint() && !parkourPlayer.activeItems() || !hasPermission(player, item.getPermission())) 
			{
				continue;
			}
			
			player.getInventory().setItem(item.getSlot(), item.getItem());
		}
	}
	
}
