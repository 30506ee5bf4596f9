package me.valreno.checkpoints.plugin.checkpoint;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class CheckpointManager {
	
	/**
	 * Checkpoint does not override equals, so remove only works with the same instance.
	 */
	private Set<Checkpoint> checkpoints = new HashSet<>();
	
	public Checkpoint getCheckpoint(Player player) {
		return getCheckpoint(player.getUniqueId());
	}
	
	/**
	 * Linear scan that returns the first owner match, or null. A second checkpoint for the same
	 * player would never be found here. The owner is matched by UUID, as an owner who left is
	 * offline.
	 */
	public Checkpoint getCheckpoint(UUID uuid) {
		for (Checkpoint cp : checkpoints) {
			if (cp.getUniqueId().equals(uuid)) {
				return cp;
			}
		}
		return null;
	}
	
	public Set<Checkpoint> getCheckpoints() {
		return checkpoints;
	}

	public void remove(Checkpoint checkpoint) {
		checkpoints.remove(checkpoint);
	}
	
	public void add(Checkpoint checkpoint) {
		checkpoints.add(checkpoint);
	}
}
