package me.valreno.checkpoints.data;

import java.io.File;

import me.valreno.checkpoints.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * config.yml in the data folder. The bundled file is copied only when none exists, as Messager
 * does with lang.yml.
 */
public class Config {

	private Main main;
	private File file;
	private FileConfiguration config;

	public Config(Main main) {
		this.main = main;
		this.file = new File(main.getDataFolder(), "config.yml");
		if (!file.exists())
			main.saveResource("config.yml", false);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (Exception ex) {
			main.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error while saving: " + config.getName());
		}
	}
}
