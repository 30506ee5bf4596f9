/*
 * Plugin entry point that builds the shared services on enable, then hands itself to listeners,
 * items and commands, which read those services back through the getters. Creation order matters:
 * config and messager come first because later constructors read them, and the managers exist
 * before registerCommands because each command copies its manager in its constructor. Players
 * already online are added last. On disable, players and checkpoints are ended, references are
 * cleared and each file in the player folder is rewritten.
 */
package me.valreno.checkpoints;

import java.io.IOException;
import java.util.ArrayList;

import me.valreno.checkpoints.commands.CommandManager;
import me.valreno.checkpoints.commands.admin.ModifyCheckpointCommand;
import me.valreno.checkpoints.commands.admin.VoteCommand;
import me.valreno.checkpoints.commands.player.CheckpointCommand;
import me.valreno.checkpoints.commands.player.SetCheckpointCommand;
import me.valreno.checkpoints.data.Config;
import me.valreno.checkpoints.data.PlayerConfig;
import me.valreno.checkpoints.listeners.EntityListener;
import me.valreno.checkpoints.listeners.PlayerListener;
import me.valreno.checkpoints.listeners.VotifierListener;
import me.valreno.checkpoints.plugin.ItemManager;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.plugin.inventory.CustomInventory;
import me.valreno.checkpoints.plugin.item.SetCheckpointItem;
import me.valreno.checkpoints.plugin.item.SettingsItem;
import me.valreno.checkpoints.plugin.item.StaffItem;
import me.valreno.checkpoints.plugin.item.TeleportCheckpointItem;
import me.valreno.checkpoints.plugin.player.PlayerManager;
import me.valreno.checkpoints.plugin.vote.VoteManager;
import me.valreno.checkpoints.utils.Messager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Created in onEnable and set to null in onDisable, so the getters return null once the plugin
	 * is disabled.
	 */
	private Messager messager;
	private Config config;
	private PlayerConfig playerConfig;

	private CheckpointManager checkpointManager;
	private VoteManager voteManager;
	private ItemManager itemManager;
	private CommandManager commandManager;
	private PlayerManager playerManager;

	@Override
	public void onEnable() {
		config = new Config(this);
		this.messager = new Messager(this);
		this.playerConfig = new PlayerConfig(this);
		this.playerManager = new PlayerManager(this);

		this.checkpointManager = new CheckpointManager();
		// Needs config and messager already built; the four items are registered only after the
		// manager exists.
		this.itemManager = new ItemManager(config.getConfig(), messager);
		itemManager.register(new SetCheckpointItem(messager), new TeleportCheckpointItem(messager), new SettingsItem(this), new StaffItem(this));

		// Must run before registerCommands, since VoteCommand reads getVoteManager() in its
		// constructor and would otherwise keep null.
		voteManager = new VoteManager(this);
		voteManager.load();

		new PlayerListener(this);
		new EntityListener(this);
		
		new VotifierListener(this);
		// The inventory listener comes from a static factory on CustomInventory and is registered
		// directly with the plugin manager.
		getServer().getPluginManager().registerEvents(CustomInventory.getListener(config.getConfig()), this);

		commandManager = new CommandManager();
		registerCommands();
		// Adds players who are already online when the plugin enables.
		Bukkit.getOnlinePlayers().forEach(player -> playerManager.addPlayer(player));
	}

	@Override
	public void onDisable() {
		// Online players are removed before checkpoints are ended. Null entries from
		// getCheckpoints are skipped. end() removes from that set, so a copy is walked.
		Bukkit.getOnlinePlayers().forEach(player -> playerManager.removePlayer(player));
		for (Checkpoint checkpoint : new ArrayList<>(checkpointManager.getCheckpoints())) {
			if (checkpoint != null)
				checkpoint.end();
		}

		// playerConfig stays set until saveAll below has run.
		this.checkpointManager = null;
		this.playerManager = null;
		this.commandManager = null;
		this.voteManager = null;
		this.itemManager = null;
		this.config = null;
		this.messager = null;
		try {
			playerConfig.saveAll();
		} catch (IOException e) {
			// A failed save is only printed; disabling still finishes and playerConfig is cleared.
			e.printStackTrace();
		}
		this.playerConfig = null;
	}

	public Messager getMessager() {
		return messager;
	}

	/**
	 * Named getConfiguration because JavaPlugin already has getConfig(), which returns its own
	 * FileConfiguration.
	 */
	public Config getConfiguration() {
		return config;
	}

	public PlayerConfig getPlayerConfig() {
		return playerConfig;
	}

	public CheckpointManager getCheckpointManager() {
		return checkpointManager;
	}

	public VoteManager getVoteManager() {
		return voteManager;
	}

	public ItemManager getItemManager() {
		return itemManager;
	}

	public PlayerManager getPlayerManager() {
		return playerManager;
	}

	private void registerCommands() {
		commandManager.registerCommand(new SetCheckpointCommand(this));
		commandManager.registerCommand(new CheckpointCommand(this));
		commandManager.registerCommand(new VoteCommand(this));
		commandManager.registerCommand(new ModifyCheckpointCommand(this));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// CommandManager always returns true, so Bukkit never shows a usage message for these
		// commands.
		return commandManager.onCommand(sender, cmd, commandLabel, args);
	}
}
