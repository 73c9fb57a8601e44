/*
 * Checks a bed messages plugin: each run joins Steve first, then sends the given commands and
 * returns every line players were shown, so each assertion lists exactly the messages the plugin
 * sent in response.
 */
package me.taldevia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class mainTest {
	@TempDir
	File plugins;

	List<String> run(String... commands) throws Exception {
		Console console = new Console(plugins);
		console.load(getClass().getClassLoader());
		// Commands are joined and split on commas, so a command may hold spaces but no comma.
		for (String command : ("join Steve," + String.join(",", commands)).split(",")) {
			console.command(command.split(" "));
		}
		return console.server.shown;
	}

	@Test
	void enteringABedSaysGoodnight() throws Exception {
		assertEquals(Arrays.asList("Steve: \u00a79Goodnight!"), run("bed Steve"));
		assertTrue(new File(plugins, "BedMessages/config.yml").exists());
	}

	@Test
	void leavingABedSaysGoodMorning() throws Exception {
		assertEquals(Arrays.asList("Steve: \u00a7eGood morning!"), run("wake Steve"));
	}

	@Test
	void placingABedSaysSo() throws Exception {
		// BED and BED_BLOCK placements each get the message and the STONE one gets none.
		assertEquals(Arrays.asList("Steve: \u00a7aYou placed a bed.", "Steve: \u00a7aYou placed a bed."),
				run("place Steve 0 65 0 BED", "place Steve 1 65 0 BED_BLOCK", "place Steve 2 65 0 STONE"));
	}

	@Test
	void breakingABedSaysSo() throws Exception {
		// Console's break fires the event before setting AIR, so the plugin still sees BED at 0 65
		// 0 and STONE at 1 65 0.
		assertEquals(Arrays.asList("Steve: \u00a7cYou broke a bed."),
				run("block 0 65 0 BED", "break Steve 0 65 0", "block 1 65 0 STONE", "break Steve 1 65 0"));
	}

	@Test
	void opsAndEachCancelPermissionGetNothing() throws Exception {
		// Steve as op has every permission, so each cancel permission silences him; A to D each
		// hold one cancel permission and trigger only its matching event.
		assertEquals(Arrays.asList(), run("op Steve", "bed Steve", "wake Steve", "place Steve 0 65 0 BED", "break Steve 0 65 0",
				"join A", "perm A bm.goodnight.cancel", "bed A", "join B", "perm B bm.goodmorning.cancel", "wake B",
				"join C", "perm C bm.bedplace.cancel", "place C 0 65 0 BED", "join D", "perm D bm.bedbreak.cancel", "break D 0 65 0"));
	}
}
