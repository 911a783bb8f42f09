/*
 * Plugin entry point: on enable it registers the two listeners. onCommand handles heal (alias h),
 * tp, is, fs, rj, us and blade. heal and tp act on an online player named in the first argument.
 * The other five each build a fixed item with a one-line lore string and a display name, give it
 * to the sender and record it in stacks. MainListener compares against these lore strings to
 * recognise the items, so the two files must change together.
 */
package me.main.main;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener 
{
	public final Logger logger = Logger.getLogger("Minecraft");
	public static main plugin;
	/**
	 * Each give command appends the stack it hands out. The list only grows, and because the same
	 * object is edited afterwards, the stored entry carries the final meta and enchantments.
	 */
	public List<ItemStack> stacks = new ArrayList<ItemStack>();  
	
	public PluginManager pm;

	
	public void onEnable ()
	{
		getServer().getPluginManager().registerEvents(new MainListener(),this);
		getServer().getPluginManager().registerEvents(new MainCraftingRecipe(), this);
		getLogger().info("has been enabled!");
	}
	public void onDisable ()
	{
		getLogger().info("has been disabled");
	}
	
	/**
	 * label is the alias the player typed, so matching on it instead of cmd.getName() means each
	 * alias needs its own check, as heal and h do. Always returns true, so Bukkit never prints the
	 * usage message.
	 */
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) 
	{
	    // Console and command-block senders skip everything and still get true back with no reply.
	    if (sender instanceof Player) 
	    {
	        	Player player = (Player) sender;
	        	if (label.equalsIgnoreCase("heal") || (label.equalsIgnoreCase("h"))) 
	        	{
	        		if (player.hasPermission("heal.use")) 
	        		{
	        			
	        			// With more than one argument neither branch runs and no message is sent.
	        			if (args.length == 0) 
	        			{
	        				player.sendMessage(ChatColor.RED + "Not enough arguments!");
	        			
						}else if (args.length == 1)
						{
							// getPlayer looks among online players, so an offline name yields null
							// and the not-online reply.
							if(player.getServer().getPlayer(args[0]) != null)
							{
								final Player targetPlayer = player.getServer().getPlayer(args[0]);
								// Sets health to 20.0 (ten hearts) on the target, who may be the
								// sender; the sender gets no confirmation.
								targetPlayer.setHealth(20.0);
								
								targetPlayer.sendMessage(ChatColor.AQUA + "You have been healed!");
							} else {
								player.sendMessage(ChatColor.GREEN+ "Player is not online!");
							}
						}
	        				
					} else {
	        			
						player.sendMessage(ChatColor.RED + "You do not have permission to do this!");

					}
				}
	      // These label tests are separate ifs, not else-ifs, but at most one can match because
	      // the labels differ.
	      if (label.equalsIgnoreCase("tp")) 
	      {
	    		if (player.hasPermission("tp.use")) 
	    		{
	    			
	    			if (args.length == 0) 
	    			{
	    				player.sendMessage(ChatColor.RED + "Not enough arguments!");
	    			
					}else if (args.length == 1)
					{
						if(player.getServer().getPlayer(args[0]) != null)
						{
							final Player targetPlayer = player.getServer().getPlayer(args[0]);
						    final Location targetLocation = targetPlayer.getLocation();
							// Moves the sender to the target's current location; the target is
							// neither moved nor told.
							player.teleport(targetLocation);
							player.sendMessage(ChatColor.AQUA + "Whoosh!");
							// Food is refilled only after a successful teleport.
							player.setFoodLevel(20);
						} else {
							player.sendMessage(ChatColor.GREEN+ "Player is not online!");
						}
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission to do this!");

				}
	    	}
	    
		 if (label.equalsIgnoreCase("is"))
		 {
			 if (player.hasPermission("is.use")) {
			 ItemStack stack = new ItemStack(Material.DIAMOND_HOE);
		     // Added before the meta is set; the list holds this same object, so it sees the later
		     // changes.
		     stacks.add(stack);

		     ItemMeta meta = stack.getItemMeta();
		     List<String> lore = new ArrayList<String>();
		     // Must equal the diamond hoe string in MainListener exactly, colour codes included.
		     lore.add(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GOLD+ChatColor.BOLD+"LEGENDARY");
		     meta.setLore(lore);
		     meta.setDisplayName(ChatColor.AQUA+"PEACEKEEPER");
		     stack.setItemMeta(meta);
		     
		     // addItem returns the items that did not fit. That result is ignored, so with a full
		     // inventory the item is not given, yet the message below is still sent.
		     player.getInventory().addItem(stack);
		     player.sendMessage(ChatColor.AQUA+"Cold to the core.");
			 } else {
					player.sendMessage(ChatColor.RED + "You do not have permission to do this!");

			 }
		     
		 }
	     if (label.equalsIgnoreCase("fs"))
	     {
	    	 if (player.hasPermission("fs.use")) {
			 ItemStack stack = new ItemStack(Material.WOOD_HOE);
		     stacks.add(stack);
		     
		     ItemMeta meta = stack.getItemMeta();
		     List<String> lore = new ArrayList<String>();
		     // Same lore as the is item; the listener tells the two apart by material.
		     lore.add(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GOLD+ChatColor.BOLD+"LEGENDARY");
		     meta.setLore(lore);
		     meta.setDisplayName(ChatColor.RED+"CHOAS");
		     stack.setItemMeta(meta);
		     
		     player.getInventory().addItem(stack);
		     player.sendMessage(ChatColor.GOLD+"Fire shall rule.");
	    	 } else {
	 			// Unlike the other denial messages, this one has no colour.
	 			player.sendMessage("You do not have permission to do this!");

	    	 }
	    	 
	     }
	     if (label.equalsIgnoreCase("rj"))
	     {
	    	 if (player.hasPermission("rj.use")) {
			 ItemStack stack = new ItemStack(Material.FEATHER);
		     stacks.add(stack);
		     
		     ItemMeta meta = stack.getItemMeta();
		     List<String> lore = new ArrayList<String>();
		     lore.add(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GREEN+"RARE");
		     meta.setLore(lore);
		     meta.setDisplayName(ChatColor.DARK_RED+"Rocket Jump");
		     stack.setItemMeta(meta);
		     
		     player.getInventory().addItem(stack);
		     player.sendMessage(ChatColor.DARK_RED+"Time to fly.");
	    	 } else {
	 			player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
	    	 }
	    	 
	     }
	     if (label.equalsIgnoreCase("us"))
	     {
	    	 if (player.hasPermission("us.use")) {
			 ItemStack stack = new ItemStack(Material.STONE_HOE);
		     stacks.add(stack);
		     
		     ItemMeta meta = stack.getItemMeta();
		     List<String> lore = new ArrayList<String>();
		     // MAGIC codes make the text scramble on screen. The listener's stone hoe branch
		     // compares against this same string.
		     lore.add(ChatColor.MAGIC+"Rarity:"+ChatColor.MAGIC+"RARE");
		     meta.setLore(lore);
		     meta.setDisplayName(ChatColor.DARK_AQUA+"ULTA"+ChatColor.DARK_PURPLE+"MATRA"+ChatColor.DARK_RED+"IX");
		     stack.setItemMeta(meta);
		     
		     player.getInventory().addItem(stack);
		     player.sendMessage(ChatColor.GOLD+"Forged in the first star.");
	    	 } else {
	 			player.sendMessage(ChatColor.RED + "You do not have permission to do this!");
	    	 }
	     }
	     if (label.equalsIgnoreCase("blade"))
	     {
	    	 if (player.hasPermission("blade.use")) {
			 ItemStack SWORD = new ItemStack(Material.DIAMOND_SWORD);
		     stacks.add(SWORD);
		     
		     ItemMeta meta = SWORD.getItemMeta();
		     List<String> lore = new ArrayList<String>();
		     lore.add(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GREEN+"SEMI-RARE");
		     meta.setLore(lore);
		     meta.setDisplayName(ChatColor.DARK_RED+"THE"+ChatColor.DARK_AQUA+"SWORD"+ChatColor.DARK_BLUE+"OF"+ChatColor.DARK_PURPLE+"LEGENDS");
		     SWORD.setItemMeta(meta);
		     // Unsafe enchanting bypasses the normal level caps, so level 10 is applied for each
		     // of these four enchantments.
		     SWORD.addUnsafeEnchantment(Enchantment.KNOCKBACK, 10);
		     SWORD.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 10);
		     SWORD.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		     SWORD.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10);

		     player.getInventory().addItem(SWORD);
		     player.sendMessage(ChatColor.GOLD+"Forged in the first dark hole.");
	    	 } else {
		 			player.sendMessage(ChatColor.RED + "You do not have permission to do this!");

	    		 }
	     }
	    }
		return true; 
	}
}
