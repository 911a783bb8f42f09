// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory
{
	public final ItemStack[] items = new ItemStack[36];
	public int held;
	private final Player owner;

	public PlayerInventory(Player owner)
	{
		this.owner = owner;
	}

	/**
	 * Never stacks and returns nothing; when all 36 slots are full the item is silently dropped.
	 */
	public void addItem(ItemStack item)
	{
		for (int i = 0; i < items.length; i++)
		{
			if (items[i] == null)
			{
				items[i] = item;
				owner.getServer().print(owner.name + " receives " + item + " in slot " + i);
				return;
			}
		}
	}
}
