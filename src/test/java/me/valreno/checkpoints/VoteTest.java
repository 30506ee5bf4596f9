/*
 * Checks /givevote and Votifier votes: a first vote makes a 300-second checkpoint announced to
 * player and console, a later vote adds time and, when the chance hits, multiplies it with a lucky
 * message and a firework, a vote re-enables an expired checkpoint, and bad calls are refused.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import me.valreno.checkpoints.plugin.checkpoint.Checkpoint;

import org.bukkit.entity.Player;
import org.junit.Test;

public class VoteTest extends ServerTest {

	@Test
	public void givevoteMakesExtendsAndLuckilyMultipliesTheCheckpoint() throws Exception {
		start();
		Player steve = join("Steve", false);
		server.run("/givevote Steve");
		List<String> lines = said();
		assertSaid(lines, "[Steve] " + PREFIX + "Steve voted and got a checkpoint!");
		assertSaid(lines, "[console] " + PREFIX + "Steve voted and got a checkpoint!");
		Checkpoint checkpoint = main.getCheckpointManager().getCheckpoint(steve);
		// 300 seconds is the 5m vote time that the first start writes to config.yml.
		assertEquals(300, checkpoint.getTime());

		// A chance of 100 makes this second vote lucky, taking the time to 1200 seconds, four
		// times the first vote.
		main.getVoteManager().setProbability(100);
		server.run("/givevote Steve");
		assertEquals(1200, checkpoint.getTime());
		// The time changed at once, but the lucky action bar and firework are looked for only
		// after ticks have run.
		server.tick(20);
		lines = said();
		assertSaid(lines, "[console] " + PREFIX + "Steve was super lucky and got extra checkpoint time!");
		assertSaid(lines, "[Steve] action bar: SUPER LUCKY!");
		assertTrue(lines.stream().anyMatch(line -> line.matches("firework \\w+ burst at 0 69 0")));
	}

	@Test
	public void aVoteReEnablesAnExpiredCheckpoint() throws Exception {
		start();
		Player steve = join("Steve", false);
		main.getVoteManager().setTime(1);
		server.run("/givevote Steve");
		// With one second of time, 21 ticks expire the checkpoint, which Steve still holds but
		// disabled.
		server.tick(21);
		Checkpoint checkpoint = main.getCheckpointManager().getCheckpoint(steve);
		assertFalse(checkpoint.isEnabled());

		server.run("/givevote Steve");
		assertTrue(checkpoint.isEnabled());
		server.tick(1);
		// The re-enabled checkpoint's action bar appears again after the next tick.
		assertSaid(said(), "[Steve] action bar: Checkpoint time left: 00:00");
	}

	@Test
	public void givevoteRefusesWithoutPermissionTargetOrArgument() throws Exception {
		start();
		Player steve = join("Steve", false);
		// checkpoint.admin alone does not let Steve give votes; of these senders only the operator
		// gets past the permission check.
		steve.addPermission("checkpoint.admin");
		Player op = join("Op", true);
		server.dispatch(steve, "givevote Op");
		server.dispatch(op, "givevote Nobody");
		server.dispatch(op, "givevote");
		List<String> lines = said();
		assertEquals("[Steve] " + PREFIX + "You do not have permission to do that.", lines.get(0));
		assertEquals("[Op] " + PREFIX + "Player Nobody was not found.", lines.get(1));
		assertEquals("[Op] " + PREFIX + "Usage: /givevote <player>", lines.get(2));
		// None of the refused calls may have given the operator a checkpoint.
		assertNull(main.getCheckpointManager().getCheckpoint(op));
	}

	@Test
	public void aVotifierVoteGivesTheOnlinePlayerAVote() throws Exception {
		start();
		Player steve = join("Steve", false);
		server.vote("Steve");
		// A vote for a name that is not online is dropped, so Steve's is the only checkpoint.
		server.vote("Offline");
		assertSaid(said(), "[console] " + PREFIX + "Steve voted and got a checkpoint!");
		assertEquals(300, main.getCheckpointManager().getCheckpoint(steve).getTime());
		assertEquals(1, main.getCheckpointManager().getCheckpoints().size());
	}
}
