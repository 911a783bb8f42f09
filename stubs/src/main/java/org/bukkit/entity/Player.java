// Stand-in for the Bukkit API: a player who stands, looks ahead and down, and whose effects the server prints.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender
{
	public final String name;
	public boolean op;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;

	public Player(Server server, String name, Location location)
	{
		this.server = server;
		this.name = name;
		this.location = location;
	}

	private void print(String effect)
	{
		server.print(name + " " + effect);
	}

	public Server getServer()
	{
		return server;
	}

	public boolean hasPermission(String node)
	{
		// Grants any node exactly when op is set; Bukkit also grants nodes by default or by
		// assignment without op.
		return op;
	}

	public void sendMessage(String message)
	{
		print("hears " + message);
	}

	public void setHealth(double health)
	{
		print("health " + health);
	}

	public void setFoodLevel(int food)
	{
		print("food " + food);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public void teleport(Location to)
	{
		location = to;
		print("teleported to " + to);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		ItemStack item = inventory.items[inventory.held];
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setVelocity(Vector velocity)
	{
		print("velocity " + velocity);
	}

	public void addPotionEffect(PotionEffect effect, boolean force)
	{
		print("effect " + effect);
	}

	public void launchProjectile(Class<?> type)
	{
		print("launches " + type.getSimpleName());
	}

	/**
	 * Ignores the transparent set and the player's facing, always tracing 45 degrees down and
	 * toward +z in 0.1 steps.
	 */
	public Block getTargetBlock(Set<Material> transparent, int distance)
	{
		Block block = null;
		double step = Math.sqrt(0.5);
		for (double d = 0; d <= distance; d += 0.1)
		{
			block = new Location(getWorld(), location.x, location.y + 1.62 - d * step, location.z + d * step).getBlock();
			if (block.getType() != Material.AIR)
			{
				break;
			}
		}
		return block;
	}
}
