/*
 * Checks the settings menu opened from hotbar slot 7: its toggles show ENABLED or DISABLED in
 * their lore, switching them off removes the checkpoint items, sounds, action bars and fireworks a
 * player would get, and the choices outlast leaving and a restart of the plug-in.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SettingsTest extends ServerTest {

	/**
	 * Menu slots of the five toggles, clicked once each to switch them all off.
	 */
	private static final int SOUNDS = 9, ACTION_BARS = 11, ITEMS = 13, FIREWORKS = 15, AUTO_RESPAWN = 17;

	@Test
	public void eachToggleShowsItsStateAndChangesWhatThePlayerGets() throws Exception {
		start();
		Player steve = join("Steve", false);
		server.use(steve, 7);
		assertSaid(said(), "[Steve] opens \"Settings\"");
		assertEquals("State: ENABLED", lore(steve, SOUNDS));
		for (int slot : new int[] { SOUNDS, ACTION_BARS, ITEMS, FIREWORKS, AUTO_RESPAWN })
			server.click(steve, slot);
		assertEquals("State: DISABLED", lore(steve, SOUNDS));
		assertEquals("State: DISABLED", lore(steve, AUTO_RESPAWN));
		// With items off, the checkpoint items are taken from slots 0 and 1 at once.
		assertNull(steve.getInventory().getItem(0));
		assertNull(steve.getInventory().getItem(1));

		// A chance of 100 makes the second vote lucky, which would send an action bar and a
		// firework if these were still on.
		main.getVoteManager().setProbability(100);
		server.run("/givevote Steve");
		server.run("/givevote Steve");
		server.dispatch(steve, "setcheckpoint");
		server.tick(20);
		// Even with an active checkpoint this lethal hit ends in death, unlike the teleport in
		// ItemTest, once the toggles are off.
		server.hit(steve, 30);
		List<String> lines = said();
		assertTrue(lines.stream().noneMatch(line -> line.contains("sound") || line.contains("action bar") || line.contains("firework")));
		assertSaid(lines, "[Steve] died");

		// Items back on gives the checkpoint items again.
		server.click(steve, ITEMS);
		assertEquals("State: ENABLED", lore(steve, ITEMS));
		assertEquals(Material.BEACON, steve.getInventory().getItem(0).getType());
		assertEquals(Material.ENDER_PEARL, steve.getInventory().getItem(1).getType());
	}

	@Test
	public void theChoicesAreKeptAcrossLeavingAndARestart() throws Exception {
		start();
		Player steve = join("Steve", false);
		server.use(steve, 7);
		server.click(steve, SOUNDS);
		server.leave(steve);
		join("Steve", false);
		assertFalse(main.getPlayerManager().getPlayer(steve).activeSounds());
		// Calling start again loads the plug-in afresh in the same temporary folder, so the
		// DISABLED state read afterwards can only come from the saved player file.
		server.stop();

		start();
		steve = join("Steve", false);
		server.use(steve, 7);
		assertEquals("State: DISABLED", lore(steve, SOUNDS));
		assertEquals("State: ENABLED", lore(steve, ACTION_BARS));
	}
}
