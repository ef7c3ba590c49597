package org.bukkit;

/** Stand-in for the Bukkit API's Material: the ores and one plain block. */
public enum Material
{
	COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, QUARTZ_ORE, LAPIS_ORE, STONE
}
