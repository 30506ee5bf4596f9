// Stand-in for the Votifier API: only the members that the plug-in calls.
package com.vexsoftware.votifier.model;

import org.bukkit.event.Event;

/** Fired when a vote arrives. */
public class VotifierEvent extends Event {

	private final Vote vote;

	public VotifierEvent(Vote vote) {
		this.vote = vote;
	}

	public Vote getVote() {
		return vote;
	}
}
