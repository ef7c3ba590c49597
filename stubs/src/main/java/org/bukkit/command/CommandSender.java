package org.bukkit.command;

import java.io.PrintStream;
import java.util.Collection;

/** Stand-in for the Bukkit API's CommandSender: prints each message it gets after its name. */
public class CommandSender
{
	private final String name;
	private final PrintStream out;
	private final Collection<String> permissions;

	public CommandSender(String name, PrintStream out, Collection<String> permissions)
	{
		this.name = name;
		this.out = out;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		out.println(name + ": " + message);
	}
}
