/*
 * Checks the configurable double-jump plugin: enable may write a user config.yml before the plugin
 * loads, then joins Steve above a stone block and runs commands; run clears the shown lines first,
 * and second advances 20 ticks and keeps the lines containing a word. slots builds a config whose
 * five numbered sound and particle slots carry values taken from the slot number, so each second's
 * output shows which slot fired.
 */
package me.taldevia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Console;
import org.bukkit.Sound;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class mainTest {
	static final String JUMP = "perm Steve dj.doublejump,move Steve 0.5 65 0.5,fly Steve";
	/**
	 * The default look faces +Z, so the launch is 0,1,1.5, followed by 100 ticks without damage.
	 */
	static final String LAUNCH = "Steve velocity 0.0,1.0,1.5, Steve takes no damage for 100 ticks, ";
	@TempDir
	File plugins;
	Console console;

	/** Enables the plugin, with config as the user's config.yml unless it is empty, and runs the commands. */
	String enable(String config, String commands) throws Exception {
		if (!config.isEmpty()) {
			// Written before load so that the plugin's enable finds this file.
			new File(plugins, "DoubleJump").mkdirs();
			Files.write(new File(plugins, "DoubleJump/config.yml").toPath(), config.getBytes());
		}
		console = new Console(plugins);
		console.load(getClass().getClassLoader());
		return run("join Steve,block 0 64 0 STONE," + commands);
	}

	String run(String commands) {
		console.server.shown.clear();
		for (String command : commands.split(",")) {
			console.command(command.split(" "));
		}
		return console.server.shown.toString();
	}

	/** The lines with what in them that the next second shows. */
	List<String> second(String what) {
		run("tick 20");
		// run cleared shown first, so the filter sees only this second's lines.
		return console.server.shown.stream().filter(line -> line.contains(what)).collect(Collectors.toList());
	}

	boolean mayFly() {
		return console.server.getPlayer("Steve").getAllowFlight();
	}

	/** Every slot on: sound N after N seconds, particle effect N after 6 - N. */
	static String slots() {
		String config = "";
		for (int n = 1; n <= 5; n++) {
			// For n = 2 the sound is Sound.values()[1] at pitch 2 after delay 2, and the particle
			// is CLOUD with offsets 2,3,4, speed 5 and amount 2 after Delay 4; sound slots read
			// delay and particle slots Delay.
			config += n + ": {soundeffect: true, soundname: " + Sound.values()[n - 1] + ", pitch: " + n + ", delay: " + n + ", ParticleEffects: true, ParticleEffect: "
					+ ParticleEffect.values()[n - 1] + ", float offsetX: " + n + ", float offsetY: " + (n + 1) + ", float offsetZ: " + (n + 2)
					+ ", float speed: " + (n + 3) + ", amount: " + n + ", Delay: " + (6 - n) + "}\n";
		}
		return config;
	}

	@Test
	void doubleJumpLaunchesThePlayer() throws Exception {
		assertEquals("[" + LAUNCH + "Steve: \u00a7cDouble jump cooling down., Steve does not fly]", enable("", JUMP));
		assertFalse(mayFly());
	}

	@Test
	void cooldownEndsAfterItsSecondsThenGroundGivesFlightBack() throws Exception {
		enable("", JUMP + ",tick 59,move Steve 0.5 65 0.5");
		assertFalse(mayFly());
		assertEquals("[Steve: \u00a7aDouble jump ready.]", run("tick 1"));
		assertTrue(run("tick 1,move Steve 0.5 65 0.5,fly Steve").contains(LAUNCH));
	}

	@Test
	void fireworkOfTheConfiguredTypeGoesOffAfterTheConfiguredDelay() throws Exception {
		// fireworkdelay 2 means 40 ticks: nothing by tick 39, then the CREEPER firework on tick
		// 40.
		assertFalse(enable("fireworkdelay: 2\nfireworktype: CREEPER", JUMP + ",move Steve 3 70 3,tick 39").contains("firework"));
		assertEquals("[firework at 3.0,70.0,3.0: [CREEPER colour 255,85,0 fade 255,255,85 flicker true trail true] power 1]", run("tick 1"));
	}

	@Test
	void eachSoundSlotPlaysItsSoundAtItsPitchAfterItsDelay() throws Exception {
		enable(slots(), JUMP);
		// Sound slot n waits n seconds, so the nth call to second sees slot n alone.
		for (int n = 1; n <= 5; n++) {
			assertEquals("[Steve hears " + Sound.values()[n - 1] + " pitch " + n + ".0]", second("hears").toString());
		}
	}

	@Test
	void eachParticleSlotShowsItsEffectAfterItsDelay() throws Exception {
		enable(slots(), JUMP);
		// Particle slot n waits 6 - n seconds, so slot 5 shows first and slot 1 last.
		for (int n = 5; n >= 1; n--) {
			assertEquals("[Steve sees " + n + " " + ParticleEffect.values()[n - 1] + " at 0.5,65.0,0.5 offsets " + n + ".0," + (n + 1) + ".0," + (n + 2)
					+ ".0 speed " + (n + 3) + ".0]", second("sees").toString());
		}
	}

	@Test
	void particlesReachOnlyPlayersWithinRange() throws Exception {
		// From the jump spot 0.5,65,0.5, Near stands 16 blocks away and Far 16.5.
		enable("", "join Near,move Near 0.5 65 16.5,join Far,move Far 0.5 65 17," + JUMP);
		// Steve and Near see the particles, Far does not, so the default range lies between 16 and
		// 16.5.
		assertEquals(2, second("sees").size());
		assertTrue(console.server.shown.toString().contains("Near sees 20 FLAME at 0.5,65.0,0.5 offsets 1.0,0.0,1.0 speed 0.0"));
	}

	@Test
	void quittingEndsTheCooldown() throws Exception {
		// After rejoining, the second JUMP launches and cools down again, so quitting cleared the
		// first cooldown.
		assertTrue(enable("", JUMP + ",quit Steve,join Steve," + JUMP).contains(LAUNCH + "Steve: \u00a7cDouble"));
	}

	@Test
	void onlyTheCreatorGetsTheCreditLine() throws Exception {
		assertEquals("[ExamplePlayer42: \u00a70\u007f\u007f\u007f\u007f\u00a7bDoubleJump\u00a70\u007f\u007f\u007f\u007f]", enable("", "join ExamplePlayer42,join Alex"));
	}

	@Test
	void messagesFireworkAndEffectsCanBeTurnedOff() throws Exception {
		// With both messages, the firework and slot 1 off, the 100 ticks after the launch add no
		// line.
		assertEquals("[" + LAUNCH + "Steve does not fly]", enable("messageadd: false\nmessageremove: false\nfireworkonlaunch: false\n1: {soundeffect: false, ParticleEffects: false}", JUMP + ",tick 100"));
	}

	@Test
	void noSecondJumpDuringTheCooldownNorFlightInTheAir() throws Exception {
		// After the cooldown, moving to y 70 above air does not give flight back.
		enable("", JUMP + ",tick 60,move Steve 0.5 70 0.5");
		assertFalse(mayFly());
		run("move Steve 0.5 65 0.5,fly Steve");
		console.server.getPlayer("Steve").setAllowFlight(true);
		assertEquals("[Steve does not fly]", run("fly Steve"));
	}

	@Test
	void creativePlayersFlyAndPlayersWithoutThePermissionLoseFlightUntilGivenIt() throws Exception {
		// Alex in creative mode may fly even without dj.doublejump.
		assertEquals("[Alex flies]", enable("", "join Alex,gamemode Alex CREATIVE,fly Alex"));
		assertEquals("[Steve does not fly]", run("move Steve 0.5 65 0.5,fly Steve,tick 100,move Steve 0.5 65 0.5"));
		// Even 100 ticks and a landing later, Steve lacks the permission and so gets no flight.
		assertFalse(mayFly());
		// JUMP grants dj.doublejump, after which landing gives flight and the toggle launches.
		assertTrue(run(JUMP).contains(LAUNCH));
	}
}
