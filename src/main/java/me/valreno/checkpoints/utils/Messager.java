/*
 * Loads lang.yml from the plugin data folder, copying the bundled default on first run, and
 * answers text lookups from it. getMessage puts the "prefix" entry in front of the text and
 * translates '&' color codes. getText does the same without the prefix. Both return null for a
 * missing key.
 */
package me.valreno.checkpoints.utils;

import java.io.File;
import java.util.List;

import me.valreno.checkpoints.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messager 
{

	private final FileConfiguration storage;
	
	public Messager(Main main)
	{
		File storageFile = new File(main.getDataFolder(), "lang.yml");
		
		if (!storageFile.exists())
		{
			main.saveResource("lang.yml", false);
		}
		
		// The file is read once here, so later edits to lang.yml are not seen until a new Messager
		// is built.
		storage = YamlConfiguration.loadConfiguration(storageFile);
	}
	
	public static final String stripColor(String input)
	{
		return ChatColor.stripColor(input);
	}
	
	public static final String color(String input)
	{
		return ChatColor.translateAlternateColorCodes('&', input);
	}
	
	public String getPrefix()
	{
		return storage.getString("prefix");
	}
	
	public String getMessage(String format)
	{	
		if (storage.contains(format))
		{
			// The prefix is joined before translation, so '&' codes in the prefix are colored as
			// well.
			return ChatColor.translateAlternateColorCodes('&', getPrefix() + storage.getString(format));
		}
		
		return null;
	}
	
	public int getInt(String input) 
	{
		return storage.getInt(input);
	}
	
	public List<String> getList(String format)
	{
		return storage.getStringList(format);
	}
	
	public String getText(String format)
	{
		if (storage.contains(format))
		{
			return ChatColor.translateAlternateColorCodes('&', storage.getString(format));
		}
		
		return null;
	}
	
}
