// Stand-in for a Minecraft world: flat, stone below y=64 and air above, remembering the blocks that are set.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World
{
	final Server server;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	World(Server server)
	{
		this.server = server;
	}

	public Material getType(int x, int y, int z)
	{
		return blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
	}

	public void setType(int x, int y, int z, Material type)
	{
		blocks.put(List.of(x, y, z), type);
		server.print("block " + x + "," + y + "," + z + " set to " + type);
	}

	/**
	 * Only prints; unlike Bukkit, no blocks break and nothing is hurt, so later getType calls
	 * still see the old blocks.
	 */
	public void createExplosion(Location loc, float power, boolean fire)
	{
		server.print("explosion at " + loc + " power " + power + " fire " + fire);
	}

	public void strikeLightning(Location loc)
	{
		server.print("lightning at " + loc);
	}

	public void spawnFallingBlock(Location loc, int id, byte data)
	{
		server.print("falling block " + Material.values()[id] + " data " + data + " at " + loc);
	}
}
