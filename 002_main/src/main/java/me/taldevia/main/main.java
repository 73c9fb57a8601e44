/*
 * Sends chat messages from the plugin config to players who are not operators and lack a matching
 * permission, when they enter or leave a bed or place or break a bed block. On enable the plugin
 * registers itself as the listener, and each handler reads its message key from the config and
 * translates colour codes before sending.
 */
package me.taldevia.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable()  {
		getServer().getPluginManager().registerEvents(this, this);
		// Copies the bundled config into the data folder only when no config file exists yet, so
		// existing edits are kept.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
		}
	
	 /**
	  * Turns '&'-prefixed codes such as "&aHi" into chat colour codes.
	  */
	 public static String format(String format) { return ChatColor.translateAlternateColorCodes('&', format); }
	
	 @EventHandler
	 public void onPlayerBedEnter(PlayerBedEnterEvent event){
	  // Operators are checked first, so they get no message whatever their permissions.
	  if (event.getPlayer().isOp()) return;
	  if (event.getPlayer().hasPermission("bm.goodnight.cancel")) return;
	  event.setCancelled(false);
	  	event.getPlayer().sendMessage(format(getConfig().getString("goodnight")));
	 }
	 
	 @EventHandler
	 public void onPlayerBedLeave(PlayerBedLeaveEvent event){
	  if (event.getPlayer().isOp()) return;
	  if (event.getPlayer().hasPermission("bm.goodmorning.cancel")) return;
	  	event.getPlayer().sendMessage(format(getConfig().getString("goodmorning")));
	 }
	 
	 @EventHandler
	 public void onBlockPlace(BlockPlaceEvent event) {
	   Player player = event.getPlayer();
	   Block block = event.getBlock();
	     if (player.isOp()) return;
	     if (player.hasPermission("bm.bedplace.cancel")) return;
	     // Either bed material triggers the message.
	     if (block.getType().equals(Material.BED_BLOCK) || block.getType().equals(Material.BED)) {
	     event.setCancelled(false);
	    	 event.getPlayer().sendMessage(format(getConfig().getString("bedplace")));
	   }
	 } 
	 
	 @EventHandler
	 public void onBlockBreak(BlockBreakEvent event) {
	  Player player = event.getPlayer();
	  Block block = event.getBlock();
	    if (player.isOp()) return;
	    if (player.hasPermission("bm.bedbreak.cancel")) return;
	    if (block.getType().equals(Material.BED_BLOCK) || block.getType().equals(Material.BED)) {
	    event.setCancelled(false);
	    event.getPlayer().sendMessage(format(getConfig().getString("bedbreak")));
	  }
	 }
	}
