package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: each colour prints as its chat colour code. */
public enum ChatColor
{
	DARK_BLUE('1'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
