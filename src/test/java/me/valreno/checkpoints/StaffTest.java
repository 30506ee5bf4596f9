/*
 * Checks the staff tools: /modifycheckpoint needs a player with checkpoint.staff, its vote
 * settings are open only to an operator, a name typed into an anvil or an interaction with a
 * player opens a view of that player's checkpoint that refreshes while open and can remove it, and
 * changed vote settings are written to config.yml at once and used by the next vote.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class StaffTest extends ServerTest {

	private static final String NO_PERMISSION = PREFIX + "You do not have permission to do that.";

	@Test
	public void theStaffMenuLooksUpPlayersAndGuardsTheVoteSettings() throws Exception {
		start();
		Player steve = join("Steve", false);
		Player mod = join("Mod", false);
		mod.addPermission("checkpoint.staff");
		server.run("/modifycheckpoint");
		server.dispatch(steve, "modifycheckpoint");
		server.dispatch(mod, "modifycheckpoint");
		// Slot 15 leads to the vote settings and is refused to Mod, who has only checkpoint.staff.
		server.click(mod, 15);
		server.click(mod, 11);
		// Slot 11 asks for a name in an anvil; an unknown name keeps the anvil open for another
		// try, and the lower-case "steve" still finds Steve.
		server.type(mod, "Nobody");
		server.type(mod, "steve");
		assertEquals(Arrays.asList("[console] " + PREFIX + "Only players can use this command.", "[Steve] " + NO_PERMISSION,
				"[Mod] opens \"Modify Checkpoint\"", "[Mod] " + NO_PERMISSION, "[Mod] click cancelled",
				"[Mod] closes \"Modify Checkpoint\"", "[Mod] opens \"Player Name\"", "[Mod] click cancelled",
				"[Mod] " + PREFIX + "Player Nobody was not found.", "[Mod] click cancelled",
				"[Mod] closes \"Player Name\"", "[Mod] opens \"Player Check\"", "[Mod] click cancelled"), said());

		Player admin = join("Admin", true);
		// The operator reaches the same menu through the slot 8 staff item and is let into the
		// vote settings.
		server.use(admin, 8);
		server.click(admin, 15);
		assertSaid(said(), "[Admin] opens \"Checkpoint Management\"");
	}

	@Test
	public void theCheckpointViewRefreshesWhileOpenAndRemovesTheCheckpoint() throws Exception {
		start();
		Player steve = join("Steve", false);
		Player mod = join("Mod", false);
		mod.addPermission("checkpoint.staff");
		server.run("/givevote Steve");
		// Interacting with a player is the second way to open their checkpoint view.
		server.call(new PlayerInteractEntityEvent(mod, steve));
		server.tick(1);
		assertEquals("Time: 04:59", lore(mod, 11));
		assertEquals("Enabled: TRUE | Disconnected: FALSE", lore(mod, 13));
		// While the view stays open its lore keeps updating: 40 more ticks take the time shown
		// from 04:59 to 04:57.
		server.tick(40);
		assertEquals("Time: 04:57", lore(mod, 11));

		Inventory view = mod.getOpenInventory();
		mod.closeInventory();
		// Once closed, the view is no longer refreshed, so its lore stays at 04:57 although the
		// clock runs on.
		server.tick(40);
		assertEquals("Time: 04:57", lore(view, 11));

		server.call(new PlayerInteractEntityEvent(mod, steve));
		said();
		// Slot 15 removes the checkpoint and tells both players; on the second try Steve has none,
		// so the view reports that no checkpoint was found.
		server.click(mod, 15);
		assertNull(main.getCheckpointManager().getCheckpoint(steve));
		server.call(new PlayerInteractEntityEvent(mod, steve));
		server.click(mod, 15);
		assertEquals(Arrays.asList("[Steve] " + PREFIX + "Your checkpoint was removed by Mod.",
				"[Mod] " + PREFIX + "The checkpoint was removed.", "[Mod] closes \"Player Check\"", "[Mod] click cancelled",
				"[Mod] opens \"Player Check\"", "[Mod] " + PREFIX + "No checkpoint was found.",
				"[Mod] closes \"Player Check\"", "[Mod] click cancelled"), said());
	}

	@Test
	public void theVoteSettingsAreStoredAtOnceAndUsedByTheNextVote() throws Exception {
		start();
		Player steve = join("Steve", false);
		Player admin = join("Admin", true);
		server.dispatch(admin, "modifycheckpoint");
		server.click(admin, 15);
		server.click(admin, 11);
		// Text that is not a number is refused and the anvil stays open for the next entry.
		server.type(admin, "two");
		assertSaid(said(), "[Admin] " + PREFIX + "That is not a valid number.");
		server.type(admin, "2");
		// The time is entered in minutes and shown in Time's format, so 2 minutes, 120 seconds,
		// becomes 2m.
		assertEquals("Time: 2m | Click to change (in minutes).", lore(admin, 11));
		// In the vote settings, slots 11, 13 and 15 set time, chance and multiplier, each through
		// its own anvil prompt.
		server.click(admin, 13);
		server.type(admin, "100");
		server.click(admin, 15);
		server.type(admin, "3");
		assertEquals("Chance: 100% | Click to change.", lore(admin, 13));
		assertEquals("Multiplier: x3.0 | Click to change.", lore(admin, 15));
		// The file is read straight away, before any stop, so each change must already have been
		// saved.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		assertEquals("2m", config.getString("vote.time"));
		assertEquals(100, config.getInt("vote.probability"));
		assertEquals(3.0, config.getDouble("vote.multiplier"), 0);

		server.run("/givevote Steve");
		server.run("/givevote Steve");
		// 720 seconds equals (120 + 120) × 3, matching two 2m votes with the second made lucky by
		// the 100% chance and the x3 multiplier.
		assertEquals(720, main.getCheckpointManager().getCheckpoint(steve).getTime());
	}
}
