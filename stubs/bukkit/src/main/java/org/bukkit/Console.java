// Bukkit stand-in: a server console that loads plugin jars, then plays the players' part.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public final Server server = new Server();
	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Console(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] jars) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(new File("plugins"));
		for (String jar : jars) {
			console.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Console.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				console.command(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}

	/** Loads and enables the plugin that the loader's plugin.yml names. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(server, pluginsFolder, loader);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void command(String... words) {
		switch (words[0]) {
		case "join":
			server.world.getPlayers().add(new Player(words[1], new Location(server.world, 0.5, 65, 0.5)));
			call(new PlayerJoinEvent(player(words[1])));
			break;
		case "op":
			player(words[1]).setOp(true);
			break;
		case "perm":
			player(words[1]).addPermission(words[2]);
			break;
		case "gamemode":
			player(words[1]).setGameMode(GameMode.valueOf(words[2]));
			break;
		case "look":
			Location looking = player(words[1]).getLocation();
			looking.yaw = Float.parseFloat(words[2]);
			looking.pitch = Float.parseFloat(words[3]);
			player(words[1]).teleport(looking);
			break;
		case "move":
			Location moving = player(words[1]).getLocation();
			moving.x = Double.parseDouble(words[2]);
			moving.y = Double.parseDouble(words[3]);
			moving.z = Double.parseDouble(words[4]);
			player(words[1]).teleport(moving);
			call(new PlayerMoveEvent(player(words[1])));
			break;
		case "fly":
			fly(player(words[1]));
			break;
		case "bed":
			call(new PlayerBedEnterEvent(player(words[1])));
			break;
		case "wake":
			call(new PlayerBedLeaveEvent(player(words[1])));
			break;
		case "place":
			// The new type is set before the event and kept even if a listener cancels it, where a
			// server would put the old block back.
			block(words, 2).setType(Material.valueOf(words[5]));
			call(new BlockPlaceEvent(player(words[1]), block(words, 2)));
			break;
		case "break":
			call(new BlockBreakEvent(player(words[1]), block(words, 2)));
			// AIR is set whatever the event's outcome, where a server leaves a cancelled break's
			// block in place.
			block(words, 2).setType(Material.AIR);
			break;
		case "quit":
			call(new PlayerQuitEvent(player(words[1])));
			server.world.getPlayers().remove(player(words[1]));
			break;
		case "tick":
			server.getScheduler().tick(Integer.parseInt(words[1]));
			break;
		case "recipes":
			server.recipes.forEach(recipe -> server.show("recipe " + recipe));
			break;
		case "stop":
			// Only onDisable runs; unlike a stopping server, players, blocks and scheduled tasks
			// remain and commands still work.
			plugins.forEach(JavaPlugin::onDisable);
			break;
		case "block":
			block(words, 1).setType(Material.valueOf(words[4]));
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + words[0]);
		}
	}

	/** A double tap of jump: as on a server, only a player allowed to fly can toggle flight. */
	private void fly(Player player) {
		PlayerToggleFlightEvent toggle = new PlayerToggleFlightEvent(player);
		if (player.getAllowFlight()) {
			call(toggle);
		}
		player.setFlying(player.getAllowFlight() && !toggle.isCancelled());
		server.show(player.getName() + (player.isFlying() ? " flies" : " does not fly"));
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player: " + name);
		}
		return player;
	}

	private Block block(String[] words, int from) {
		return server.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private void call(Event event) {
		server.getPluginManager().callEvent(event);
	}
}
