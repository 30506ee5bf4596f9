package me.valreno.checkpoints;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a fresh folder and loads the plug-in from its plugin.yml, as the
 * console does with the jar.
 */
public abstract class ServerTest {

	protected static final String PREFIX = "[Checkpoints] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Server server;
	protected Main main;

	protected void start() throws Exception {
		server = new Server(folder.getRoot(), null);
		main = (Main) server.load(getClass().getClassLoader());
	}

	protected File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/Checkpoints/" + name);
	}

	protected Player join(String name, boolean op) {
		return server.join(name, op);
	}

	/** The output lines since the last call. */
	protected List<String> said() {
		List<String> lines = new ArrayList<>(server.getLog());
		server.getLog().clear();
		return lines;
	}

	/** The lore of that slot of the player's open menu, colours removed. */
	protected String lore(Player player, int slot) {
		return lore(player.getOpenInventory(), slot);
	}

	protected String lore(Inventory inventory, int slot) {
		return ChatColor.stripColor(String.join(" | ", inventory.getItem(slot).getItemMeta().getLore()));
	}

	protected void assertSaid(List<String> lines, String line) {
		assertTrue("expected \"" + line + "\" in " + lines, lines.contains(line));
	}
}
