// Bukkit stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	/** Every line that players were shown, in order; each is printed as well. */
	public final List<String> shown = new ArrayList<>();
	final World world = new World();
	final List<ShapedRecipe> recipes = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Back to the server's own recipes, which this stand-in does not hold. */
	public void resetRecipes() {
		recipes.clear();
	}

	public Player getPlayer(String name) {
		return world.getPlayers().stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
	}

	public void show(String line) {
		System.out.println(line);
		shown.add(line);
	}
}
