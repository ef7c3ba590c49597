package org.bukkit;

/** Stand-in for the Bukkit API's Bukkit: holds the server that loaded the plug-in. */
public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}
}
