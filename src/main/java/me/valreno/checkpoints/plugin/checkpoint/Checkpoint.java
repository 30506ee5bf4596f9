/*
 * Per-player checkpoint with a countdown. The constructor reads messages, hologram height and
 * sounds from config, then starts a once-per-second timer through update. Each run shows a
 * hologram above the saved location and an action bar with the time left, then lowers time by one.
 * At zero the timer stops: an online owner's checkpoint is only disabled, while a disconnected
 * owner's is ended and removed from CheckpointManager. The location stays null until setLocation,
 * and teleport does nothing before then.
 */
package me.valreno.checkpoints.plugin.checkpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.player.ParkourPlayer;
import me.valreno.checkpoints.utils.ActionBar;
import me.valreno.checkpoints.utils.Messager;
import me.valreno.checkpoints.utils.Utils;
import me.valreno.checkpoints.utils.holograms.HoloAPI;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Checkpoint {
	
	private Main main;
	private List<String> message, replaceMessage;
	private Location location, holoLoc;
	private ParkourPlayer player; 
	private HoloAPI hologram;
	private ActionBar actionBar;
	private String actionbarMessage;
	private int height, time;
	private boolean enabled, disconnected;
	private Sound setSound, teleportSound;
	private BukkitTask task;
	
	public Checkpoint(Main main, ParkourPlayer player) {
		this.main = main;
		this.player = player;
		Messager messager = main.getMessager();
		this.message = messager.getList("checkpoint.message");
		this.replaceMessage = new ArrayList<>();
		this.actionBar = new ActionBar();
		this.actionbarMessage = messager.getText("checkpoint.time-left");
		FileConfiguration config = main.getConfiguration().getConfig();
		this.height = config.getInt("hologram.height");
		this.enabled = true;
		this.disconnected = false;	
		// Sound.valueOf throws IllegalArgumentException for a name not in the enum, so a bad
		// sounds entry makes construction fail.
		this.setSound = Sound.valueOf(config.getString("sounds.set-checkpoint"));
		this.teleportSound = Sound.valueOf(config.getString("sounds.teleport-checkpoint"));
		
		// runTaskTimer with delay 0 first runs on a later tick, so setTime must be called before
		// then. If time is still 0, the first run stops the timer.
		update();
	}

	public BukkitTask getTask() {
		return task;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public void setLocation() {
		this.location = getPlayer().getLocation();
		// The hologram sits height blocks above the saved spot; for example, height 2 at y 64
		// gives y 66.
		this.holoLoc = location.clone().add(0, height, 0);
		if (player.activeSounds()) {
			getPlayer().playSound(location, setSound, 1, 1);
		}
	}
	
	public void teleport() {
		if (location != null) {
			getPlayer().teleport(location);
			if (player.activeSounds()) {
				getPlayer().playSound(location, teleportSound, 1, 1);
			}
		}
	}
	
	public Player getPlayer() {
		return this.player.getPlayer();
	}

	public UUID getUniqueId() {
		return this.player.getUniqueId();
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public ActionBar getActionBar() {
		return actionBar;
	}

	public void setActionBar(ActionBar actionBar) {
		this.actionBar = actionBar;
	}	

	public boolean isDisconnected() {
		return disconnected;
	}

	public void setDisconnected(boolean disconnected) {
		this.disconnected = disconnected;
	}

	public void update() {
		this.task = new BukkitRunnable() {
			@Override
			public void run() {
				// While disconnected nothing is shown, but the countdown continues.
				if (!disconnected) {				
					display();
				}
				// With time 3 the runs show 3, 2, 1 and 0, and the fourth run stops the timer. The
				// decrement below still runs after cancel, leaving time at -1.
				if (time <= 0) {
					if (hologram != null && getPlayer() != null) {
						hologram.destroy(getPlayer());
					}
					cancel();
					if (disconnected) {
						end();
						return;
					}
					// A disabled checkpoint stays registered; onPlayerQuit ends it when the owner
					// leaves.
					enabled = false;
				} 
				time--; 
			}
		}.runTaskTimer(main, 0, 20);
	}
	
	public void end() {
		if (hologram != null && getPlayer() != null) {
			hologram.destroy(getPlayer());
		}
		hologram = null;
		actionBar = null;
		// task is always set here, because the constructor calls update.
		task.cancel();
		main.getCheckpointManager().remove(this);
	}
		
	private void display() {
		if (location != null) {
			replaceMessage();
			
			// The first display only creates the hologram without showing it. From then on each
			// tick destroys the previous hologram and shows a new one with refreshed text.
			if (hologram != null) {
				hologram.destroy(getPlayer());
				hologram = null;
				hologram = HoloAPI.newInstance(holoLoc, replaceMessage);
				hologram.display(getPlayer());
			} else {				
				hologram = HoloAPI.newInstance(holoLoc, replaceMessage);				
			}
		} 
		if (actionBar != null) {
			if (!player.activeActionBars()) {
				// This return skips only the action bar, because the hologram has already been
				// handled above.
				return;
			}
			actionBar.setMessage(actionbarMessage.replace("%time%", Utils.getDurationString(time)));
			actionBar.send(getPlayer());
		}
	}
	
	private void replaceMessage() {
		// The list is reused as a buffer and cleared every tick, so lines do not pile up.
		replaceMessage.clear();
		for (String str : message) {
			replaceMessage.add(Messager.color(str.replace("%time%", Utils.getDurationString(time))));
		}
	}
}
