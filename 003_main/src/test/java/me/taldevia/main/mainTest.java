/*
 * Checks a double-jump plugin: each test gets a fresh Console with Steve joined above a stone
 * block at 0 64 0, and run clears the shown lines before sending comma-separated commands, so each
 * assertion sees only that batch's output. Tick commands advance the scheduler that drives the
 * cooldown and firework.
 */
package me.taldevia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Console;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class mainTest {
	static final String JUMP = "perm Steve dj.doublejump,move Steve 0.5 65 0.5,fly Steve";
	/**
	 * With the default look of yaw 0 and pitch 0 the direction is 0,0,1, which the launch scales
	 * to 1.5 while y is set to 1.
	 */
	static final String LAUNCH = "Steve velocity 0.0,1.0,1.5";
	@TempDir
	File plugins;
	Console console;

	@BeforeEach
	void enable() throws Exception {
		console = new Console(plugins);
		console.load(getClass().getClassLoader());
		run("join Steve,block 0 64 0 STONE");
	}

	String run(String commands) {
		console.server.shown.clear();
		for (String command : commands.split(",")) {
			console.command(command.split(" "));
		}
		return console.server.shown.toString();
	}

	boolean mayFly() {
		return console.server.getPlayer("Steve").getAllowFlight();
	}

	@Test
	void doubleJumpLaunchesAlongTheLookWithYSetToOne() {
		// Yaw 0 pitch 45 looks along about 0,-0.71,0.71; times 1.5 the z is about 1.06, and y is
		// then replaced by 1.
		assertEquals("[Steve velocity 0.0,1.0,1.06, Steve takes no damage for 100 ticks, Steve: \u00a7cDouble jump cooling down., Steve does not fly]",
				run("look Steve 0 45," + JUMP));
		assertFalse(mayFly());
		assertTrue(new File(plugins, "DoubleJump/config.yml").exists());
	}

	@Test
	void cooldownEndsAfterItsSecondsThenGroundGivesFlightBack() {
		// The 60th tick ends the cooldown, so after 59 ticks standing on the block still gives no
		// flight.
		run(JUMP + ",tick 59,move Steve 0.5 65 0.5");
		assertFalse(mayFly());
		assertEquals("[Steve: \u00a7aDouble jump ready.]", run("tick 1"));
		// One more tick, then landing gives flight back and the next toggle launches again.
		assertTrue(run("tick 1,move Steve 0.5 65 0.5,fly Steve").contains(LAUNCH));
	}

	@Test
	void fireworkGoesOffWhereThePlayerIsASecondLater() {
		// The firework goes off 20 ticks after the jump, at where Steve stands then, 3 70 3, not
		// at the launch spot.
		assertFalse(run(JUMP + ",move Steve 3 70 3,tick 19").contains("firework"));
		assertEquals("[firework at 3.0,70.0,3.0: [BALL_LARGE colour 255,85,0 fade 255,255,85 flicker true trail true] power 1]", run("tick 1"));
	}

	@Test
	void quittingEndsTheCooldown() {
		assertTrue(run(JUMP + ",quit Steve,join Steve," + JUMP).contains(LAUNCH));
	}

	@Test
	void onlyTheCreatorGetsTheCreditLine() {
		// Only ExampleCreator's join shows a line; Alex's join shows nothing.
		assertEquals("[ExampleCreator: \u00a70\u007f\u007f\u007f\u007f\u00a7bDoubleJump\u00a70\u007f\u007f\u007f\u007f]", run("join ExampleCreator,join Alex"));
	}

	@Test
	void noSecondJumpDuringTheCooldownNorFlightInTheAir() {
		run(JUMP + ",tick 60,move Steve 0.5 70 0.5");
		assertFalse(mayFly());
		// Landing restores flight and this toggle is a second jump, which starts a new cooldown.
		run("move Steve 0.5 65 0.5,fly Steve");
		// Flight is forced on, so the "does not fly" below comes from the plugin cancelling the
		// toggle during that cooldown.
		console.server.getPlayer("Steve").setAllowFlight(true);
		assertEquals("[Steve does not fly]", run("fly Steve"));
	}

	@Test
	void creativePlayersFlyAndPlayersWithoutThePermissionDoNot() {
		// Without dj.doublejump, landing gives Steve no flight, so Console does not even fire the
		// toggle.
		assertEquals("[Steve does not fly]", run("move Steve 0.5 65 0.5,fly Steve"));
		assertEquals("[Alex flies]", run("join Alex,gamemode Alex CREATIVE,perm Alex dj.doublejump,fly Alex"));
	}
}
