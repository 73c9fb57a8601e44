/*
 * Checks a recipe plugin by loading it into a new Console over a temporary plugins folder, running
 * space-separated commands and returning the lines the server showed; the config file written
 * there is what carries over between runs.
 */
package me.taldevia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File plugins;

	List<String> run(String... commands) throws Exception {
		Console console = new Console(plugins);
		console.load(getClass().getClassLoader());
		for (String command : commands) {
			console.command(command.split(" "));
		}
		return console.server.shown;
	}

	@Test
	void enableAddsTheFourRecipesWithTheConfiguredAmounts() throws Exception {
		assertEquals(Arrays.asList("recipe 4 WEB from *%*/%B%/*%* {*=STRING, %=SUGAR, B=GOLD_INGOT}",
				"recipe 8 EXP_BOTTLE from AAA/BCB/DDD {A=BLAZE_ROD, B=SUGAR, C=GLASS_BOTTLE, D=QUARTZ}",
				"recipe 8 ICE from BBB/BAB/BBB {B=GLASS, A=WATER_BUCKET}",
				"recipe 1 SADDLE from DBD/CAC/DBD {A=CHEST, B=IRON_INGOT, C=DIAMOND, D=LEATHER}"), run("recipes"));
	}

	@Test
	void disableResetsTheRecipes() throws Exception {
		assertEquals(Arrays.asList(), run("stop", "recipes"));
	}

	@Test
	void enableWritesTheBundledConfigAndAnEditedOneWins() throws Exception {
		run();
		File config = new File(plugins, "Recipes/config.yml");
		// The bundled config is read relative to the working directory, so this assertion needs
		// the module folder as the current directory.
		assertEquals(new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath())), new String(Files.readAllBytes(config.toPath())));
		Files.write(config.toPath(), "Cobweb:\n  receive: 9\n".getBytes());
		List<String> recipes = run("recipes");
		// The edited file sets only Cobweb's receive, yet ice keeps 8, so keys missing from the
		// file still come from the bundled defaults.
		assertEquals("recipe 9 WEB", recipes.get(0).substring(0, 12));
		assertEquals("recipe 8 ICE", recipes.get(2).substring(0, 12));
	}
}
