/*
 * Turns a survival player's flight toggle into a double jump with a per-player cooldown, plus
 * optional launch firework, sounds and particles, all driven by config keys. onPlayerMove grants
 * flight permission while the player stands on a non-air block, so a second jump press fires
 * PlayerToggleFlightEvent. onPlayerToggleFlight cancels real flight, launches the player and
 * starts a per-tick countdown. cooldownTime and cooldownTask, both keyed by player name, are
 * shared by all three handlers: the task's presence blocks jumps and the re-grant of flight, and
 * onPlayerQuit clears both maps.
 */
package me.taldevia.main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class main extends JavaPlugin implements Listener {
	
	/**
	 * Registers this object as its own listener, then writes the bundled default config to disk
	 * only if none exists yet.
	 */
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		
	}
	
	/**
	 * Turns '&' color codes into section-sign codes, so "&bHi" becomes aqua "Hi".
	 */
	public static String format(String format) {
		return ChatColor.translateAlternateColorCodes('&', format);
	}
	
	ArrayList<Player> cooldown = new ArrayList<Player>();
	/**
	 * Remaining cooldown in server ticks per player name; the countdown task rewrites it every
	 * tick.
	 */
	HashMap<String, Integer> cooldownTime = new HashMap<String, Integer>();
	/**
	 * Running countdown task per player name; a key being present means that player is still
	 * cooling down.
	 */
	HashMap<String, BukkitTask> cooldownTask = new HashMap<String, BukkitTask>();
	
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent event) {
		Player player = event.getPlayer();
		// Creative players keep vanilla flight, and none of the double-jump logic below runs for
		// them.
		if (player.getGameMode().equals(GameMode.CREATIVE)) {
			event.getPlayer().setAllowFlight(true);
			event.getPlayer().setFlying(false);
			event.setCancelled(false);
			return;
		}
		if (!player.hasPermission("dj.doublejump")) {
			player.setAllowFlight(false);
			player.setFlying(false);
			// No countdown task starts here. The entry alone keeps onPlayerMove from turning
			// flight back on for this player while it lacks the permission.
			cooldownTime.put(player.getName(), getConfig().getInt("cooldown") * 20);
			event.setCancelled(true);
			return;
		}
		// While a countdown runs the toggle is just cancelled, so the player stays unflying and
		// gets no boost.
		if (cooldownTask.containsKey(player.getName())) {
			event.setCancelled(true);
			return;
		}
		// Cancelling stops the client from entering flight; the jump becomes the velocity change
		// below instead.
		event.setCancelled(true);
		player.setAllowFlight(true);
		player.setFlying(false);
		// Pushes along the look direction at 1.5 times its length with a fixed upward 1. Looking
		// flat north (0,0,-1) gives a velocity of (0,1,-1.5).
		player.setVelocity(player.getLocation().getDirection().multiply(1.5D).setY(1));
		// 100 ticks is five seconds of damage immunity, which covers the landing.
		event.getPlayer().setNoDamageTicks(100);
		// The config value is in seconds; times 20 gives ticks. A cooldown of 3 stores 60, and the
		// per-tick task below clears it after 60 runs.
		cooldownTime.put(player.getName(), getConfig().getInt("cooldown") * 20);
		if (getConfig().getBoolean("messageadd")) {
			player.sendMessage(format(getConfig().getString("cooldownadd")));
		}
		// Taking flight away stops a further toggle in mid-air; onPlayerMove gives it back only
		// after landing with the cooldown over.
		player.setAllowFlight(false);
		
		// The timer starts after 1 tick and repeats every tick, which is why the stored time is in
		// ticks.
		cooldownTask.put(player.getName(), Bukkit.getScheduler().runTaskTimer(this, new Runnable() 
		{
			public void run() 
			{
				int time = cooldownTime.get(player.getName());
				time--;
				if (time <= 0) {
					cooldownTime.remove(player.getName());
					if (getConfig().getBoolean("messageremove")) {
					player.sendMessage(format(getConfig().getString("cooldownremove")));
					}
					// The task looks up its own handle and removes it before cancelling, so from
					// here on the jump and move handlers see no cooldown.
					BukkitTask task = cooldownTask.get(player.getName());
					cooldownTask.remove(player.getName());
					task.cancel();
				} else {
					cooldownTime.put(player.getName(), time);
				}
			}
		}, 1L, 1L));
		if (getConfig().getBoolean("fireworkonlaunch")) {
			// Delay is fireworkdelay seconds times 20 ticks. The location is read when the task
			// runs, so the firework appears where the player is then.
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
					Firework f = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), Firework.class);
					FireworkMeta fm = f.getFireworkMeta();
					Color color = Color.fromRGB(getConfig().getInt("fireworkcolor.r"), getConfig().getInt("fireworkcolor.g"), getConfig().getInt("fireworkcolor.b"));
					Color fade = Color.fromRGB(getConfig().getInt("fireworkfadecolor.r"), getConfig().getInt("fireworkfadecolor.g"), getConfig().getInt("fireworkfadecolor.b"));
					// valueOf throws IllegalArgumentException unless fireworktype spells an enum
					// constant exactly.
					fm.addEffect(FireworkEffect.builder().flicker(getConfig().getBoolean("flicker")).trail(getConfig().getBoolean("trial"))
							.with(FireworkEffect.Type.valueOf(getConfig().getString("fireworktype"))).withColor(color).withFade(fade).build());
					fm.setPower(1);
					f.setFireworkMeta(fm);
			    }
			}, getConfig().getInt("fireworkdelay") * 20);
		}
		// Five numbered sound slots, each enabled and delayed on its own; the sound name must
		// match a Sound constant or valueOf throws.
		if (getConfig().getBoolean("1.soundeffect")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	player.playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("1.soundname")), 1.0F, getConfig().getInt("1.pitch"));
			    }
			}, getConfig().getInt("1.delay") * 20);
		}
		if (getConfig().getBoolean("2.soundeffect")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	player.playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("2.soundname")), 1.0F, getConfig().getInt("2.pitch"));
			    }
			}, getConfig().getInt("2.delay") * 20);
		}
		if (getConfig().getBoolean("3.soundeffect")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	player.playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("3.soundname")), 1.0F, getConfig().getInt("3.pitch"));
			    }
			}, getConfig().getInt("3.delay") * 20);
		}
		if (getConfig().getBoolean("4.soundeffect")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	player.playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("4.soundname")), 1.0F, getConfig().getInt("4.pitch"));
			    }
			}, getConfig().getInt("4.delay") * 20);
		}
		if (getConfig().getBoolean("5.soundeffect")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	player.playSound(event.getPlayer().getLocation(), Sound.valueOf(getConfig().getString("5.soundname")), 1.0F, getConfig().getInt("5.pitch"));
			    }
			}, getConfig().getInt("5.delay") * 20);
		}
		// Five numbered particle slots work like the sound slots. Their delay key is the
		// capitalised "Delay", which YAML treats as a different key from the sounds' "delay".
		if (getConfig().getBoolean("1.ParticleEffects")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	Location loc = event.getPlayer().getLocation();
			    	// Each config number is read with getInt and passed in order: offsets X, Y, Z,
			    	// speed, amount, the location, then range.
			    	ParticleEffect.valueOf(getConfig().getString("1.ParticleEffect")).display(getConfig().getInt("1.float offsetX"),
			    			getConfig().getInt("1.float offsetY"), getConfig().getInt("1.float offsetZ"), getConfig().getInt("1.float speed"), getConfig().getInt("1.amount"),
			    			loc, getConfig().getInt("1.double range"));
			    }
			}, getConfig().getInt("1.Delay") * 20);
		}
		if (getConfig().getBoolean("2.ParticleEffects")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	Location loc = event.getPlayer().getLocation();
			    	ParticleEffect.valueOf(getConfig().getString("2.ParticleEffect")).display(getConfig().getInt("2.float offsetX"),
			    			getConfig().getInt("2.float offsetY"), getConfig().getInt("2.float offsetZ"), getConfig().getInt("2.float speed"), getConfig().getInt("2.amount"),
			    			loc, getConfig().getInt("2.double range"));
			    }
			}, getConfig().getInt("2.Delay") * 20);
		}
		if (getConfig().getBoolean("3.ParticleEffects")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	Location loc = event.getPlayer().getLocation();
			    	ParticleEffect.valueOf(getConfig().getString("3.ParticleEffect")).display(getConfig().getInt("3.float offsetX"),
			    			getConfig().getInt("3.float offsetY"), getConfig().getInt("3.float offsetZ"), getConfig().getInt("3.float speed"), getConfig().getInt("3.amount"),
			    			loc, getConfig().getInt("3.double range"));
			    }
			}, getConfig().getInt("3.Delay") * 20);
		}
		if (getConfig().getBoolean("4.ParticleEffects")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	Location loc = event.getPlayer().getLocation();
			    	ParticleEffect.valueOf(getConfig().getString("4.ParticleEffect")).display(getConfig().getInt("4.float offsetX"),
			    			getConfig().getInt("4.float offsetY"), getConfig().getInt("4.float offsetZ"), getConfig().getInt("4.float speed"), getConfig().getInt("4.amount"),
			    			loc, getConfig().getInt("4.double range"));
			    }
			}, getConfig().getInt("4.Delay") * 20);
		}
		if (getConfig().getBoolean("5.ParticleEffects")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			    public void run() {
			    	Location loc = event.getPlayer().getLocation();
			    	ParticleEffect.valueOf(getConfig().getString("5.ParticleEffect")).display(getConfig().getInt("5.float offsetX"),
			    			getConfig().getInt("5.float offsetY"), getConfig().getInt("5.float offsetZ"), getConfig().getInt("5.float speed"), getConfig().getInt("5.amount"),
			    			loc, getConfig().getInt("5.double range"));
			    }
			}, getConfig().getInt("5.Delay") * 20);
		}

	}
	
	/**
	 * Cancels the countdown so it does not keep running for a player who has left, then drops both
	 * map entries. This also clears the entry stored for players without the permission.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		BukkitTask task = cooldownTask.get(event.getPlayer().getName());
		if (task != null) {
			task.cancel();
			cooldownTask.remove(event.getPlayer().getName());
		}
		cooldownTime.remove(event.getPlayer().getName());
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		// Looks at the block one below the player's position. Over air nothing changes, so flight
		// is only granted once the player is standing on something.
		if (player.getLocation().subtract(0, 1, 0).getBlock().getType().equals(Material.AIR))
			return;
		else {
			if (player.isFlying())
				return;
			// && binds tighter than ||: flight stays off if a countdown runs, or if a cooldown
			// entry exists and the permission is missing. In every other case flight is granted,
			// enabling the next double jump.
			if (cooldownTask.containsKey(player.getName()) || cooldownTime.containsKey(player.getName()) && !player.hasPermission("dj.doublejump"))
				player.setAllowFlight(false);
			else
				player.setAllowFlight(true);
		}
	}
	
	@EventHandler
	public void onTaldeViaJoin(PlayerJoinEvent event) {
		final Player p = event.getPlayer();
		// Sends a colored banner only to the single player name hard-coded here, compared without
		// regard to case.
		if(p.getName().equalsIgnoreCase("ExamplePlayer42"))
			p.sendMessage(ChatColor.BLACK + "\u007f\u007f\u007f\u007f" + ChatColor.AQUA + "DoubleJump" +  ChatColor.BLACK + "\u007f\u007f\u007f\u007f");
	}

}
