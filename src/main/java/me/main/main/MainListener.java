/*
 * Turns right-clicks with specially labelled items into effects: explosions, projectiles,
 * lightning, potion buffs, launching the player or dropping the targeted block. The single handler
 * reads the held item and returns unless it carries lore. It then picks a branch by material and
 * requires the first lore line to match the exact coloured string that main's give commands write.
 * Each branch checks for a right-click on air or a block, and most also check a permission before
 * acting. The target block comes from getBlockInEyeSight.
 */
package me.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class MainListener implements Listener
{

	public static main plugin;
	
	/**
	 * Looks up to 200 blocks along the player's line of sight. Passing null as the transparent set
	 * means only air is seen through, so the first solid block stops the ray.
	 */
	public Block getBlockInEyeSight (Player p)  
	{
		return p.getTargetBlock (null, 200);
	}
    
	/**
	 * HIGHEST priority runs this after handlers at lower priorities, with only MONITOR later.
	 * Interact events also fire for left clicks and physical actions, which each branch filters
	 * out by action.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerRightClick(PlayerInteractEvent e)
	{
	    Player player = e.getPlayer();
	    	// Every special item is recognised by its first lore line
	    	if(!player.getItemInHand().hasItemMeta() || !player.getItemInHand().getItemMeta().hasLore())
	    	{
	    		return;
	    	}
	    	// Materials are tested in an else-if chain, so one held item matches at most one
	    	// branch. The diamond and wooden hoes carry the same lore and are told apart only by
	    	// material here.
	    	if(player.getItemInHand().getType() == Material.DIAMOND_HOE)
	    	{
	    		// The comparison is exact, colour codes included, so changing the lore text in
	    		// main's is command without changing it here stops the item from working.
	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GOLD+ChatColor.BOLD+"LEGENDARY"))
	    		{
				    if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK ) 
				    {
				    	// Using the item needs is.act, a separate permission from is.use, which
				    	// only governs handing the item out.
				    	if(player.hasPermission("is.act"))
				    	{
				    		Location loc = getBlockInEyeSight(player).getLocation();
				    		// Power 5 with fire disabled, centred on the targeted block rather
				    		// than on the player.
				    		player.getWorld().createExplosion(loc, 5, false);
				    		player.launchProjectile(Snowball.class);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 50*60, 0), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 50*60, 15), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 50*60, 15), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 50*60, 10), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 50*60, 1), true);
				    	}else
				    	{
				    		player.sendMessage(ChatColor.RED+"You do not have permission to use this!");
				    	}
				    	

				    }
	    		
	    		}

	    	} else if(player.getItemInHand().getType() == Material.SHEARS)
	    	{

	    		// Unlike the permission-gated items, this branch acts for anyone holding a
	    		// matching item.
	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.RED+ChatColor.YELLOW+"ULTIMATE"))
	    		{
	    			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
	    			{
	    			Location loc = getBlockInEyeSight(player).getLocation();
	    			// Type and data are read before the block is cleared; reading them after
	    			// setType(AIR) would spawn a falling air block.
	    			Material mat = loc.getBlock().getType();
	    			// Spawns a falling copy at the block's position from its numeric id and data
	    			// value, and the original is then cleared, so the block appears to drop out of
	    			// place.
	    			loc.getWorld().spawnFallingBlock(loc, mat.getId(), loc.getBlock().getData());

	    			loc.getBlock().setType(Material.AIR);
	    			}
	    		}
	    	} else if(player.getItemInHand().getType() == Material.WOOD_HOE)
	    	{

	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GOLD+ChatColor.BOLD+"LEGENDARY"))
	    		{
				    if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR ) 
				    {
				    	if(player.hasPermission("fs.act"))
				    	{
				    		Location loc = getBlockInEyeSight(player).getLocation();
				    		// Zeroing velocity stops the player's current motion before the
				    		// fireball launches and the explosion goes off.
				    		player.setVelocity(new Vector(0,0,0));
				    		player.launchProjectile(Fireball.class);
				    		// Power 7 with fire enabled, larger than the diamond hoe's 5.
				    		player.getWorld().createExplosion(loc, 7, true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 50*60, 3), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 50*60, 15), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 50*60, 10), true);
				    	}else{
				    		player.sendMessage(ChatColor.RED+"You do not have permission to use this!");
				    	}
				    }
				    
	    		}
	    		
	    	} else if(player.getItemInHand().getType() == Material.GOLD_HOE)
	    	{

	    		// No permission check: anyone holding a gold hoe with this lore can call lightning
	    		// onto the target block.
	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.RED+ChatColor.RED+"ULTIMATE"))
	    		{
				    if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK ) 
				    {
				    		Location loc = getBlockInEyeSight(player).getLocation();
				    		player.getWorld().strikeLightning(loc);
				    }
	    		}
	    		
	    	} else if(player.getItemInHand().getType() == Material.FEATHER)
	    	{

	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GREEN+"RARE"))
	    		{
				    if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				    {
				    	if(player.hasPermission("rj.act"))
				    	{
				    		// Sets velocity rather than adding to it, so any horizontal motion is
				    		// dropped and the player is pushed straight up at 0.45 blocks per
				    		// tick.
				    		player.setVelocity(new Vector(0,0.45, 0));
				    		player.launchProjectile(Snowball.class);
				    		// Shorter effects here: 10*50 = 500 ticks (25 s) of regeneration VI,
				    		// and 7*50 = 350 ticks of instant health VI.
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 10*50, 5), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 7*50, 5), true);
				    		
				    	}else{
				    		player.sendMessage(ChatColor.RED+"You do not have permission to use this!");
				    	}

				    }
	    		}
	    				    	
	    	} else if(player.getItemInHand().getType() == Material.STONE_HOE)
	    	{

	    		// This lore is built from MAGIC codes, matching what main's us command writes.
	    		if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.MAGIC+"Rarity:"+ChatColor.MAGIC+"RARE"))
	    		{
				    if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				    {
				    	if(player.hasPermission("us.act"))
				    	{
				    		Location loc = getBlockInEyeSight(player).getLocation();
					    	player.launchProjectile(Snowball.class);
				    		player.launchProjectile(Egg.class);
				    		player.launchProjectile(Fireball.class);
					    	// A second target lookup with a longer 256-block range, used only for
					    	// the lightning strike. The explosion uses loc from the 200-block
					    	// lookup.
					    	final Block block = player.getTargetBlock(null, 256);
					    	if (block != null) {
								player.getWorld().strikeLightning(block.getLocation());
							}
					    	// Power 12 with fire, the largest blast among these items.
					    	player.getWorld().createExplosion(loc, 12, true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 50*60, 3), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 50*60, 1), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 50*60, 25), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 50*60, 0), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 50*60, 30), true);
				    		player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 50*60, 75), true);

				    	}else{
				    		player.sendMessage(ChatColor.RED+"You do not have permission to use this!");
				    	}
				    	

				    }
	    		}
	    				    	
	    	} else if(player.getItemInHand().getType() == Material.DIAMOND_SWORD)
	        {
			    if(player.getItemInHand().getItemMeta().getLore().get(0).equals(ChatColor.DARK_PURPLE+"Rarity:"+ChatColor.GREEN+"SEMI-RARE"))
			    {
			    if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) 
			    {
			    	// Gated by blade.use, the same permission that governs the blade give command,
			    	// so anyone allowed to get the sword can also fire it.
			    	if(player.hasPermission("blade.use"))
			    	{
				    	player.launchProjectile(Arrow.class);
					    
			    	}else{
			    		player.sendMessage(ChatColor.RED+"You do not have permission to use this!");
			    	}
			    	
			    }
			
		    }
	        
	    	}

	}

}
