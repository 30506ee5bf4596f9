/*
 * Checks a checkpoint's life through commands, hotbar items and server ticks: it can be set and
 * used only after a vote, sends its owner back, counts down with an action bar and a two-line
 * hologram, and expires on time, also while its owner is offline. Each said() call returns the
 * output since the previous call and clears it, so every assertion sees only what the steps just
 * before it produced.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CheckpointTest extends ServerTest {

	private static final String VOTE_TO_USE = PREFIX + "You need to vote to use a checkpoint.";

	@Test
	public void setAndReturnToTheCheckpointByCommandAndItem() throws Exception {
		start();
		Player steve = join("Steve", false);
		server.dispatch(steve, "setcheckpoint");
		// Hotbar slot 1 is the return item, refused without a vote just like the command.
		server.use(steve, 1);
		server.run("/checkpoint");
		assertEquals(Arrays.asList("[Steve] " + VOTE_TO_USE, "[Steve] " + VOTE_TO_USE, "[console] " + PREFIX + "Only players can use this command."), said());

		server.run("/givevote Steve");
		// Drops the vote announcement so the next comparison starts from an empty log.
		said();
		steve.setLocation(new Location(server.getWorld(), 5, 70, 5));
		server.dispatch(steve, "setcheckpoint");
		steve.setLocation(new Location(server.getWorld(), 9, 64, 9));
		server.dispatch(steve, "checkpoint");
		// Slot 0 sets the checkpoint and slot 1 returns to it, so the expected lines show the
		// set-and-teleport pair twice, once for the commands and once for the items.
		server.use(steve, 0);
		server.use(steve, 1);
		server.dispatch(steve, "checkpoint time");
		// 05:00 is the whole five-minute vote, because no tick has run yet.
		assertEquals(Arrays.asList("[Steve] sound: ENTITY_PLAYER_LEVELUP", "[Steve] " + PREFIX + "Checkpoint set.",
				"[Steve] teleported to 5 70 5", "[Steve] sound: ENTITY_ENDERMEN_TELEPORT",
				"[Steve] sound: ENTITY_PLAYER_LEVELUP", "[Steve] " + PREFIX + "Checkpoint set.",
				"[Steve] teleported to 5 70 5", "[Steve] sound: ENTITY_ENDERMEN_TELEPORT",
				"[Steve] " + PREFIX + "Checkpoint time left: 05:00"), said());
	}

	@Test
	public void theClockShowsTheTimeLeftAndExpires() throws Exception {
		start();
		Player steve = join("Steve", false);
		main.getVoteManager().setTime(2);
		server.run("/givevote Steve");
		server.dispatch(steve, "setcheckpoint");
		// With two seconds of checkpoint time, 21 ticks leave one second on the clock.
		server.tick(21);
		assertSaid(said(), "[Steve] action bar: Checkpoint time left: 00:01");
		// The hologram is expected as exactly two entities in the world, the title line first and
		// the time line second.
		List<Entity> hologram = server.getWorld().getEntities();
		assertEquals("Checkpoint", ChatColor.stripColor(hologram.get(0).getCustomName()));
		assertEquals("Time left: 00:01", ChatColor.stripColor(hologram.get(1).getCustomName()));
		assertEquals("0 66 0", hologram.get(0).getLocation().toString());

		server.tick(20);
		// Expiry removes the hologram and makes the checkpoint unusable until another vote.
		assertTrue(server.getWorld().getEntities().isEmpty());
		server.dispatch(steve, "checkpoint");
		assertSaid(said(), "[Steve] " + VOTE_TO_USE);
		// An expired checkpoint goes when its owner leaves.
		server.leave(steve);
		assertNull(main.getCheckpointManager().getCheckpoint(steve));
	}

	@Test
	public void theClockRunsOnWhileTheOwnerIsAway() throws Exception {
		start();
		Player steve = join("Steve", false);
		Player alex = join("Alex", false);
		main.getVoteManager().setTime(3);
		server.run("/givevote Steve");
		server.run("/givevote Alex");
		server.leave(steve);
		server.leave(alex);
		// Both owners are offline while these ticks pass.
		server.tick(20);
		// While both are away, others still use their commands and join.
		Player bob = join("Bob", false);
		server.dispatch(bob, "checkpoint");
		assertSaid(said(), "[Bob] " + VOTE_TO_USE);

		join("Steve", false);
		server.tick(20);
		List<String> lines = said();
		assertSaid(lines, "[Steve] " + PREFIX + "Welcome back, your checkpoint is still active.");
		assertSaid(lines, "[Steve] action bar: Checkpoint time left: 00:02");
		// Alex stays away through these ticks, so his checkpoint ends and is dropped while he is
		// offline, and after rejoining he has none to use.
		server.tick(41);
		assertNull(main.getCheckpointManager().getCheckpoint(alex));
		join("Alex", false);
		server.dispatch(alex, "checkpoint");
		assertSaid(said(), "[Alex] " + VOTE_TO_USE);
	}
}
