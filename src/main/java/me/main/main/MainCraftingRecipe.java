/*
 * Holds an activator rail item stack in a Bukkit listener class that has no event handlers.
 */
package me.main.main;

import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public class MainCraftingRecipe implements Listener
{

	public static main plugin;

	
	ItemStack item= new ItemStack(Material.ACTIVATOR_RAIL);
}
