// Stand-in for a Minecraft server that runs one plug-in: players, one world, events, a scheduler
// that moves only when the server ticks, and a console program that reads lines from standard
// input. It is no game: no blocks, no physics, no network.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a concrete class that also drives the
 * plug-in: main loads one plug-in jar and enables it, run turns each console line into joins,
 * commands, ticks and events, and print gathers all output in a log.
 */
public class Server {

	private final File root;
	private final PrintStream out;
	private final List<String> log = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World();
	/** Everyone who has joined since the start, by lower-case name; they keep their inventory. */
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;
	private JavaPlugin plugin;
	private Set<String> commands;

	/** A server whose plug-ins keep their data under root/plugins; out may be null. */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** java org.bukkit.Server PLUGIN.jar, then console lines on standard input (see README). */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			server.run(line);
		server.stop();
	}

	/** Loads the plug-in that plugin.yml names, as a server does, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	/** One console line: see the table in README. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty())
				return;
			if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
				return;
			}
			switch (words[0]) {
			case "join":
				join(words[1], words.length > 2 && words[2].equals("op"));
				return;
			case "vote":
				vote(words[1]);
				return;
			case "tick":
				tick(Integer.parseInt(words[1]));
				return;
			case "world":
				for (Entity entity : world.getEntities())
					print(entity.getClass().getSimpleName().replaceAll("(.)([A-Z])", "$1_$2").toUpperCase() + " at " + entity.getLocation() + " \"" + entity.getCustomName() + "\"");
				return;
			}
			boolean command = words.length > 1 && words[1].startsWith("/");
			Player player = getPlayer(words[command ? 0 : 1]);
			if (player == null) {
				print("no such player online: " + words[command ? 0 : 1]);
				return;
			}
			if (command) {
				dispatch(player, line.trim().substring(words[0].length()).trim().substring(1));
				return;
			}
			switch (words[0]) {
			case "perm":
				player.addPermission(words[2]);
				break;
			case "leave":
				leave(player);
				break;
			case "move":
				player.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				break;
			case "use":
				use(player, Integer.parseInt(words[2]));
				break;
			case "drop":
				drop(player, Integer.parseInt(words[2]));
				break;
			case "click":
				click(player, Integer.parseInt(words[2]));
				break;
			case "type":
				type(player, line.trim().split("\\s+", 3)[2]);
				break;
			case "close":
				player.closeInventory();
				break;
			case "hit":
				hit(player, Double.parseDouble(words[2]));
				break;
			case "rightclick":
				Player other = getPlayer(words[2]);
				if (other == null)
					print("no such player online: " + words[2]);
				else
					call(new PlayerInteractEntityEvent(player, other));
				break;
			case "show":
				show(player);
				break;
			default:
				print("unknown line: " + line);
			}
		} catch (RuntimeException e) {
			print("cannot read line: " + line + " (" + e + ")");
		}
	}

	public Player join(String name, boolean op) {
		Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(name, world.getSpawnLocation()));
		if (!online.contains(player)) {
			player.setOp(player.isOp() || op);
			online.add(player);
			call(new PlayerJoinEvent(player));
		}
		return player;
	}

	/** The player is still online while PlayerQuitEvent runs; an open inventory is closed first. */
	public void leave(Player player) {
		player.closeInventory();
		call(new PlayerQuitEvent(player));
		online.remove(player);
	}

	/** A vote for that name arrives through Votifier. */
	public void vote(String name) {
		call(new VotifierEvent(new Vote(name)));
	}

	/** A right-click in the air holding the item in that inventory slot. */
	public void use(Player player, int slot) {
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(slot)));
	}

	/** Runs a command typed without its slash: commands in plugin.yml go to the plug-in. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String name = words[0].toLowerCase();
		// Only the commands listed in plugin.yml are known, so built-in server commands such as
		// /help get the unknown-command reply, and plugin.yml aliases and permissions are not
		// applied, unlike Bukkit, which registers aliases and checks the permission before calling
		// the plug-in.
		if (!commands.contains(name)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// The boolean that onCommand returns is ignored here, whereas Bukkit sends the
			// command's usage text when it returns false.
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			report("Unhandled exception executing command '" + commandLine + "'", e);
		}
	}

	/** Lets n ticks pass, 20 a second. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			currentTick++;
			for (BukkitTask task : new ArrayList<>(tasks)) {
				try {
					task.tick(currentTick);
				} catch (RuntimeException e) {
					report("A task raised an exception", e);
				}
			}
			tasks.removeIf(BukkitTask::isCancelled);
		}
	}

	public void drop(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		if (item == null)
			return;
		PlayerDropItemEvent event = new PlayerDropItemEvent(player, new Item(item));
		if (call(event).isCancelled()) {
			print("[" + player.getName() + "] drop cancelled");
		} else {
			player.getInventory().setItem(slot, null);
			print("[" + player.getName() + "] dropped " + item.getType());
		}
	}

	/** A raw slot of the open view, the top inventory's slots first; the own inventory if none is open. */
	public void click(Player player, int rawSlot) {
		Inventory top = player.getOpenInventory();
		int topSize = top == null ? 0 : top.getSize();
		ItemStack current = rawSlot < topSize ? top.getItem(rawSlot) : player.getInventory().getItem(rawSlot - topSize);
		InventoryClickEvent event = new InventoryClickEvent(player, top == null ? player.getInventory() : top, rawSlot, current);
		if (call(event).isCancelled())
			print("[" + player.getName() + "] click cancelled");
	}

	/** In the open anvil: the first item renamed to text lands in the result slot, which is clicked. */
	public void type(Player player, String text) {
		Inventory anvil = player.getOpenInventory();
		if (anvil == null || anvil.getType() != InventoryType.ANVIL) {
			print("[" + player.getName() + "] has no anvil open");
			return;
		}
		ItemStack result = anvil.getItem(0) == null ? new ItemStack(Material.PAPER) : anvil.getItem(0).clone();
		ItemMeta meta = result.getItemMeta();
		meta.setDisplayName(text);
		result.setItemMeta(meta);
		anvil.setItem(2, result);
		click(player, 2);
	}

	/** Damage that nobody cancels lowers health; at 0 the player dies and respawns at spawn. */
	public void hit(Player player, double amount) {
		if (call(new EntityDamageEvent(player, amount)).isCancelled())
			return;
		player.setHealth(Math.max(0, player.getHealth() - amount));
		if (player.getHealth() > 0)
			return;
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < player.getInventory().getSize(); i++) {
			if (player.getInventory().getItem(i) != null)
				drops.add(player.getInventory().getItem(i));
		}
		PlayerDeathEvent death = call(new PlayerDeathEvent(drops));
		print("[" + player.getName() + "] died");
		for (ItemStack drop : death.getDrops())
			print("[" + player.getName() + "] dropped " + drop.getType());
		if (!death.getKeepInventory())
			player.getInventory().clear();
		// Respawn happens at once with full health, whereas on a real server the player respawns
		// only when the client asks to.
		player.setHealth(20);
		player.setLocation(world.getSpawnLocation());
	}

	public void show(Player player) {
		print("[" + player.getName() + "] inventory:");
		printSlots(player.getInventory());
		Inventory top = player.getOpenInventory();
		if (top != null) {
			print("[" + player.getName() + "] open \"" + top.getTitle() + "\":");
			printSlots(top);
		}
	}

	private void printSlots(Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item == null)
				continue;
			ItemMeta meta = item.getItemMeta();
			String name = meta.getDisplayName();
			if (item.getType() == Material.STAINED_GLASS_PANE && (name == null || name.isEmpty()))
				continue;
			StringBuilder line = new StringBuilder("slot " + i + ": " + item.getType());
			if (name != null)
				line.append(" \"").append(name).append('"');
			if (meta.getLore() != null)
				meta.getLore().forEach(lore -> line.append(" | ").append(lore));
			print(line.toString());
		}
	}

	public <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	public BukkitTask schedule(Runnable runnable, long delay, long period) {
		BukkitTask task = new BukkitTask(runnable, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	/** Prints one output line, colour codes removed, and keeps it in the log. */
	public void print(String line) {
		String text = ChatColor.stripColor(line);
		log.add(text);
		if (out != null)
			out.println(text);
	}

	public void report(String message, Throwable error) {
		print("[console] " + message + ": " + error);
		error.printStackTrace();
	}

	public List<String> getLog() {
		return log;
	}

	public World getWorld() {
		return world;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		// A snapshot copy here, while Bukkit returns an unmodifiable view of its player list.
		return new ArrayList<>(online);
	}

	/** The online player of that name, any case, or null. */
	public Player getPlayer(String name) {
		// Matches only the whole name, ignoring case; Bukkit's getPlayer(String) also falls back
		// to a player whose name starts with the given text.
		return online.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public int broadcastMessage(String message) {
		online.forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
		return online.size();
	}
}
