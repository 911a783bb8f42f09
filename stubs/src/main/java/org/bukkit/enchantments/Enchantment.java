// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment
{
	DAMAGE_ALL, DURABILITY, FIRE_ASPECT, KNOCKBACK
}
