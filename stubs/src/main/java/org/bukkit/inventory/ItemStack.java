// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type)
	{
		this.type = type;
	}

	public Material getType()
	{
		return type;
	}

	public boolean hasItemMeta()
	{
		return meta != null;
	}

	/**
	 * Returns the stored meta itself, not a copy as Bukkit does, so edits show even without
	 * setItemMeta.
	 */
	public ItemMeta getItemMeta()
	{
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level)
	{
		enchantments.put(enchantment, level);
	}

	public String toString()
	{
		return type + (meta == null ? "" : " " + meta) + (enchantments.isEmpty() ? "" : " enchantments " + enchantments);
	}
}
