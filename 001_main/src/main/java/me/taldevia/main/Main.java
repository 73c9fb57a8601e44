/*
 * Registers four shaped crafting recipes when the plugin is enabled, and takes each result's stack
 * size from the config. The config must be loaded with its defaults before any recipe is built,
 * because every amount is read from it.
 */
package me.taldevia.main;

import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Merges the bundled default values into the loaded config so keys missing from the file
        // still resolve. saveDefaultConfig then writes config.yml only if no file exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // COBWEB
        ItemStack cobwebItem = new ItemStack(Material.WEB, getConfig().getInt("Cobweb.receive"));
        ShapedRecipe cobwebRecipe = new ShapedRecipe(cobwebItem);
        // Three rows of three: string in the corners, sugar on the edges and a gold ingot in the
        // middle. Each symbol used here needs an ingredient set below.
        cobwebRecipe.shape(new String[] { "*%*", "%B%", "*%*" });
        cobwebRecipe.setIngredient('*', Material.STRING);
        cobwebRecipe.setIngredient('%', Material.SUGAR);
        cobwebRecipe.setIngredient('B', Material.GOLD_INGOT);
        getServer().addRecipe(cobwebRecipe);
        // BOTTLE
        ItemStack bottleItem = new ItemStack(Material.EXP_BOTTLE, getConfig().getInt("Bottle.Enchanting.receive"));
        ShapedRecipe bottleRecipe = new ShapedRecipe(bottleItem);
        bottleRecipe.shape(new String[] { "AAA", "BCB", "DDD" });
        bottleRecipe.setIngredient('A', Material.BLAZE_ROD);
        bottleRecipe.setIngredient('B', Material.SUGAR);
        bottleRecipe.setIngredient('C', Material.GLASS_BOTTLE);
        bottleRecipe.setIngredient('D', Material.QUARTZ);
        getServer().addRecipe(bottleRecipe);
        // ICE
        ItemStack iceItem = new ItemStack(Material.ICE, getConfig().getInt("Ice.receive"));
        ShapedRecipe iceRecipe = new ShapedRecipe(iceItem);
        iceRecipe.shape(new String[] { "BBB", "BAB", "BBB" });
        iceRecipe.setIngredient('B', Material.GLASS);
        iceRecipe.setIngredient('A', Material.WATER_BUCKET);
        getServer().addRecipe(iceRecipe);
        // SADDLE
        ItemStack saddleItem = new ItemStack(Material.SADDLE, getConfig().getInt("Saddle.receive"));
        ShapedRecipe saddleRecipe = new ShapedRecipe(saddleItem);
        saddleRecipe.shape(new String[] { "DBD", "CAC", "DBD" });
        saddleRecipe.setIngredient('A', Material.CHEST);
        saddleRecipe.setIngredient('B', Material.IRON_INGOT);
        saddleRecipe.setIngredient('C', Material.DIAMOND);
        saddleRecipe.setIngredient('D', Material.LEATHER);
        getServer().addRecipe(saddleRecipe);
    }

    @Override
    public void onDisable() {
        // Restores the server's default recipe list, which drops these four recipes along with any
        // recipes other plugins have added.
        getServer().resetRecipes();
    }
}
