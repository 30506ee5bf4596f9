/*
 * Checks the hotbar items given on join, that they can be neither dropped nor moved, and what a
 * hit that would kill does with and without a checkpoint.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ItemTest extends ServerTest {

	@Test
	public void hotbarItemsAreGivenKeptAndNeverLost() throws Exception {
		start();
		Player steve = join("Steve", false);
		Player op = join("Op", true);
		assertEquals(Material.BEACON, steve.getInventory().getItem(0).getType());
		assertEquals(Material.ENDER_PEARL, steve.getInventory().getItem(1).getType());
		assertEquals(Material.REDSTONE_COMPARATOR, steve.getInventory().getItem(7).getType());
		// Slot 8 holds the staff item, which only the operator gets.
		assertNull(steve.getInventory().getItem(8));
		assertEquals(Material.NETHER_STAR, op.getInventory().getItem(8).getType());

		// Dropping slot 0 and clicking slot 7 are both cancelled, so the hotbar items stay in
		// place.
		server.drop(steve, 0);
		server.click(steve, 7);
		assertEquals(Arrays.asList("[Steve] drop cancelled", "[Steve] click cancelled"), said());
	}

	@Test
	public void aLethalHitGoesBackToTheCheckpointOrDiesKeepingTheInventory() throws Exception {
		start();
		Player steve = join("Steve", false);
		// Without a checkpoint the lethal hit kills, yet the beacon in slot 0 is still there
		// afterwards, so the inventory is kept.
		server.hit(steve, 25);
		assertEquals(Arrays.asList("[Steve] " + PREFIX + "No checkpoint was found.", "[Steve] died"), said());
		assertNotNull(steve.getInventory().getItem(0));

		server.run("/givevote Steve");
		steve.setLocation(new Location(server.getWorld(), 5, 70, 5));
		server.dispatch(steve, "setcheckpoint");
		steve.setLocation(new Location(server.getWorld(), 9, 64, 9));
		said();
		server.hit(steve, 5);
		// 5 and then 15 damage use up the 20 health, so this second hit is the lethal one: it
		// sends him to the checkpoint at 5 70 5 and restores full health instead of killing.
		server.hit(steve, 15);
		assertEquals(Arrays.asList("[Steve] teleported to 5 70 5", "[Steve] sound: ENTITY_ENDERMEN_TELEPORT"), said());
		assertEquals(20, steve.getHealth(), 0);
	}
}
