/*
 * Keeps one YAML file per player, named by UUID, in a playerData folder under the plugin's data
 * folder. get loads a fresh configuration on each call and remembers that file in a shared field,
 * and save writes to whichever file the last get chose, so a get for another player between them
 * would redirect the save.
 */
package me.valreno.checkpoints.data;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.valreno.checkpoints.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerConfig {

	private Main main;
	
	private File dataFolder;
	private File folder;
	
	private File file;

	public PlayerConfig(Main main) {
		this.main = main;
		this.dataFolder = main.getDataFolder();
		this.folder = new File(dataFolder, "playerData");
		if (!dataFolder.exists())
			dataFolder.mkdirs();
		if (!folder.exists())
			folder.mkdirs();
	}
	
	public FileConfiguration get(UUID uuid) {
		file = new File(folder, uuid + ".yml");
		return YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration get(Player player) {
		return get(player.getUniqueId());
	}
	
	public File getFolder() {
		return folder;
	}
	
	public void save(FileConfiguration config) {
		try {
			config.save(file);
		} catch (Exception ex) {
			// Failures are reported to the console by configuration name and are not rethrown.
			main.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error while saving: " + config.getName());
		}
	}
	
	public void saveAll() throws IOException {
		for (File file : folder.listFiles()) {
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			config.save(file);
		}
	}
}
