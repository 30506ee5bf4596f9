/*
 * Turns a player's vote into checkpoint time. setTime(Player) broadcasts the vote, then either
 * extends the player's existing checkpoint by the configured vote time, or creates a new
 * checkpoint with exactly that time. An existing checkpoint has a probability-percent chance of
 * having its total multiplied, which is announced as "super lucky". The vote time, probability and
 * multiplier all start at zero until load reads them from the main config. Each setter writes all
 * three back through save.
 */
package me.valreno.checkpoints.plugin.vote;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;
import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.plugin.player.PlayerManager;
import me.valreno.checkpoints.utils.ActionBar;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Time;
import me.valreno.checkpoints.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class VoteManager 
{

	private Main			main;
	private Messager		messager;
	private FileConfiguration config;
	private CheckpointManager	manager;
	private PlayerManager		playerManager;
	private int			time;
	private int			probability;
	private double		multiplier;
	
	private Random random;
	
	public VoteManager(Main main)
	{
		this.main 		= main;
		this.messager 	= main.getMessager();
		this.config 	= main.getConfiguration().getConfig();
		this.manager 	= main.getCheckpointManager();
		this.playerManager	= main.getPlayerManager();
		this.random		= new Random();
	}
	
	public void setTime(Player player) 
	{
		ParkourPlayer parkourPlayer = playerManager.getPlayer(player);
		
		Bukkit.broadcastMessage(messager.getMessage("broadcast.vote").replace("%player%", player.getName()));
		
		Checkpoint checkpoint = manager.getCheckpoint(player);
		
		if (checkpoint != null) 
		{
			// Example: a checkpoint at 120 seconds with a vote time of 300 gives 420; with
			// multiplier 1.5, a lucky roll makes it (int) 630.0 = 630. The multiplier applies to
			// the remaining time plus the vote, not just the vote.
			int voteTime = checkpoint.getTime() + time;
			
			// probability is a percentage chance of a multiplied ("super lucky") vote
			if (random.nextInt(100) < probability)
			{
				voteTime = (int) (voteTime * multiplier);
				messageLucky(parkourPlayer, checkpoint);
			}
			
			checkpoint.setTime(voteTime);
			
			// update() is called only when the vote switches a disabled checkpoint back on.
			if (!checkpoint.isEnabled()) 
			{
				checkpoint.setEnabled(true);
				checkpoint.update();
			}
		}
		else
		{
			// New checkpoints skip the lucky roll, so the first vote always adds exactly the base
			// time.
			checkpoint = new Checkpoint(main, parkourPlayer);
			checkpoint.setTime(time);
			manager.add(checkpoint);
		}
	}
	
	private void messageLucky(ParkourPlayer parkourPlayer, Checkpoint checkpoint)
	{
		Player player = parkourPlayer.getPlayer();
		
		// The server-wide "options.actionBars" setting gates the whole animation, fireworks
		// included. Each run also checks the player's own action-bar toggle before sending.
		if (config.getBoolean("options.actionBars"))
		{
			final ActionBar actionBar = new ActionBar();
			
			// The checkpoint's own action bar is cleared while the animation runs, and the same
			// ActionBar object is handed back to it when the animation ends.
			checkpoint.setActionBar(null);
			
			new BukkitRunnable() 
			{
				
				private int time;
				private String message;
				
				{
					time = messager.getInt("actionBar.super-lucky.time-in-seconds");
					message = messager.getText("actionBar.super-lucky.message");
				}
				
				@Override
				public void run() 
				{
					Utils.spawnRandomFireworks(player.getLocation(), random, playerManager);
					if (parkourPlayer.activeActionBars())
					{
						actionBar.setMessage(Utils.rainbow(message, random));
						actionBar.send(player);
					}
					
					// The task runs every 20 ticks, which is once a second. The check comes before
					// the decrement, so a setting of 5 runs six times (time 5 down to 0) before
					// cancelling.
					if (time <= 0) 
					{
						checkpoint.setActionBar(actionBar);
						cancel();
					}
					time--;
				}
				
			}.runTaskTimer(main, 0, 20L);
		}
		
		Bukkit.broadcastMessage(messager.getMessage("broadcast.super-lucky").replace("%player%", player.getName()));
	}
	
	public void load() 
	{
		// The configured duration string is parsed by Time and kept as whole seconds; save writes
		// it back as a Time in seconds.
		this.time = (int) Time.parseString(config.getString("vote.time")).toSeconds();
		
		probability = config.getInt("vote.probability");
		multiplier = config.getDouble("vote.multiplier");
	}
	
	public void save()
	{	
		config.set("vote.time", new Time(time, TimeUnit.SECONDS).toString());
		config.set("vote.probability", probability);
		config.set("vote.multiplier", multiplier);
		main.getConfiguration().save();
	}
	
	public int getTime()
	{
		return time;
	}
	
	public void setTime(int time)
	{
		// Each setter persists all three vote values immediately through save.
		this.time = time;
		save();
	}
	
	public int getProbability()
	{
		return probability;
	}
	
	public void setProbability(int probability)
	{
		this.probability = probability;
		save();
	}
	
	public double getMultiplier()
	{
		return multiplier;
	}
	
	public void setMultiplier(double multiplier)
	{
		this.multiplier = multiplier;
		save();
	}
	
}
