/*
 * Implements a double jump for a Bukkit server: when a non-creative player with the double jump
 * permission tries to start flying, the toggle is cancelled and turned into a launch, with a
 * firework a second later. A per-player cooldown lives in two maps keyed by player name:
 * cooldownTime holds the remaining ticks and cooldownTask holds the repeating task that counts
 * them down. The move handler re-enables flight only when the player stands on a non-air block and
 * neither map holds the player, which lets the next flight toggle fire. Quitting drops both
 * entries.
 */
package me.taldevia.main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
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

public class main extends JavaPlugin implements Listener{
	
	public void onEnable(){
		// Registers this plugin as its own listener so its @EventHandler methods receive events.
		getServer().getPluginManager().registerEvents(this, this);
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
	}
	//Translates '&' colour codes
	public static String format(String format){
		return ChatColor.translateAlternateColorCodes('&', format);
	}
	ArrayList<Player> cooldown = new ArrayList<>();
	HashMap<String, Integer> cooldownTime = new HashMap<>();
	HashMap<String, BukkitTask> cooldownTask = new HashMap<>();
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent event){
		final Player player = event.getPlayer();
		if(player.getGameMode().equals(GameMode.CREATIVE))return;
		//Permission
		if(player.hasPermission("dj.doublejump")){
		}else{
			event.setCancelled(true);
			return;
		}
		if(cooldownTime.containsKey(player.getName())){
			event.setCancelled(true);
			return;
		}
		event.setCancelled(true);
		player.setAllowFlight(true);
		player.setFlying(false);
		// Launches along the look direction scaled by 1.5, with upward speed forced to 1; looking
		// level north gives (0, 1, -1.5).
		player.setVelocity(player.getLocation().getDirection().multiply(1.5).setY(1));
		
		// 100 ticks of damage immunity cover the fall after the launch.
		event.getPlayer().setNoDamageTicks(100);
		//Cooldown Configerable
		cooldownTime.put(player.getName(), getConfig().getInt("cooldown") * 20);
		player.sendMessage(format(getConfig().getString("cooldownadd")));
		// With flight off, another toggle cannot fire mid-air; onPlayerMove restores flight once
		// the player is grounded and the cooldown has ended.
		player.setAllowFlight(false);
		
		// Runs every tick, starting after one tick, and decrements the count; with 60 stored, the
		// finishing branch runs on the 60th run.
		cooldownTask.put(player.getName(), getServer().getScheduler().runTaskTimer(this, new Runnable(){

			@Override
			public void run() {
				int time = cooldownTime.get(player.getName());
				time--;
				if(time <= 0){
					cooldownTime.remove(player.getName());
					player.sendMessage(format(getConfig().getString("cooldownremove")));
					
					// The runnable has no direct reference to its own task, so it looks the task
					// up by name to cancel it.
					BukkitTask task = cooldownTask.get(player.getName());
					cooldownTask.remove(player.getName());
					task.cancel();
					
					
				}else{
					cooldownTime.put(player.getName(), time);
				}
			}
			
		}, 1, 1));
		
		// Twenty ticks later, spawns a firework at the player's location at that moment, with
		// colours and flags read from config.
		getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){

			@Override
			public void run() {
				//Fireworks Configertable
					Firework f = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), Firework.class);
					FireworkMeta fm = f.getFireworkMeta();
					Color color = Color.fromRGB(getConfig().getInt("fireworkcolor.r"), getConfig().getInt("fireworkcolor.g"), getConfig().getInt("fireworkcolor.b"));
					Color fade = Color.fromRGB(getConfig().getInt("fireworkfadecolor.r"), getConfig().getInt("fireworkfadecolor.g"), getConfig().getInt("fireworkfadecolor.b"));
					fm.addEffect(FireworkEffect.builder().flicker(getConfig().getBoolean("flicker")).trail(getConfig().getBoolean("trial")).with(FireworkEffect.Type.BALL_LARGE).withColor(color).withFade(fade).build());
					fm.setPower(1);  
					f.setFireworkMeta(fm);
				
			}
			
		}, 20);
	}
	//Cooldown Memory Leek fix
			@EventHandler
			public void onPlayerQuit(PlayerQuitEvent event){
				// Acts only when a cooldown task exists, removing both map entries together.
				BukkitTask task = cooldownTask.get(event.getPlayer().getName());
				if(!(task == null)){
					task.cancel();
						cooldownTask.remove(event.getPlayer().getName());
						cooldownTime.remove(event.getPlayer().getName());
					}
					}
	//Fly fixer
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// Treats the player as grounded when the block one below their location is not air.
		if(!(player.getLocation().subtract(0, 1, 0).getBlock().getType().equals(Material.AIR))){
			if(player.isFlying()){
				return;
			}
			if(cooldownTask.containsKey(player.getName()) || cooldownTime.containsKey(player.getName())){
				player.setAllowFlight(false);
			}else{
			player.setAllowFlight(true);
			}
		}
	}
	//Credit
	@EventHandler
	public void onTaldeViaJoin(PlayerJoinEvent event){
		Player p = event.getPlayer();
		if(p.getName().equalsIgnoreCase("ExampleCreator")){
			p.sendMessage("" + ChatColor.BLACK + "\u007f\u007f\u007f\u007f" + ChatColor.AQUA + "DoubleJump" + ChatColor.BLACK + "\u007f\u007f\u007f\u007f");
		}
	}
}
