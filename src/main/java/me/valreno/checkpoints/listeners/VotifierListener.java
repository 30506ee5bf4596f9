package me.valreno.checkpoints.listeners;

import me.valreno.checkpoints.Main;
import me.valreno.checkpoints.plugin.vote.VoteManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import com.vexsoftware.votifier.model.VotifierEvent;

/**
 * A vote for an online player counts as /givevote for that player. Votes for offline players are
 * ignored.
 */
public class VotifierListener implements Listener {

	private VoteManager manager;

	public VotifierListener(Main main) {
		this.manager = main.getVoteManager();

		main.getServer().getPluginManager().registerEvents(this, main);
	}

	@EventHandler
	public void onVote(VotifierEvent event) {
		Player player = Bukkit.getPlayer(event.getVote().getUsername());
		if (player != null)
			manager.setTime(player);
	}
}
