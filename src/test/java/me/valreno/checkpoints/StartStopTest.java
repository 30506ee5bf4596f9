/*
 * Checks that the first start writes config.yml with a 5m vote time and lang.yml, and that
 * stopping ends both running checkpoints and saves each player's options to playerData/<uuid>.yml
 * with no "Could not" line in the output.
 */
package me.valreno.checkpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.valreno.checkpoints.plugin.checkpoint.CheckpointManager;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class StartStopTest extends ServerTest {

	@Test
	public void startWritesSettingsAndStopSavesPlayersAndEndsCheckpoints() throws Exception {
		start();
		assertEquals("5m", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("vote.time"));
		assertTrue(dataFile("lang.yml").isFile());

		// Two checkpoints: ending one while walking the set must not stop the others.
		Player steve = join("Steve", false);
		join("Alex", false);
		server.run("/givevote Steve");
		server.run("/givevote Alex");
		server.tick(1);
		// The manager is kept from before the stop so its set can still be checked once the
		// plug-in has stopped.
		CheckpointManager checkpoints = main.getCheckpointManager();
		server.stop();

		assertTrue(checkpoints.getCheckpoints().isEmpty());
		assertTrue(YamlConfiguration.loadConfiguration(dataFile("playerData/" + steve.getUniqueId() + ".yml")).getBoolean("options.sounds"));
		assertTrue(said().stream().noneMatch(line -> line.contains("Could not")));
	}
}
