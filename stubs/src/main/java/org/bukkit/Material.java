// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material
{
	AIR, STONE, ACTIVATOR_RAIL, DIAMOND_HOE, DIAMOND_SWORD, FEATHER, GOLD_HOE, SHEARS, STONE_HOE, WOOD_HOE;

	public int getId()
	{
		return ordinal();
	}
}
