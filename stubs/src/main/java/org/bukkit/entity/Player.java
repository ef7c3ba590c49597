/*
 * Unlike Bukkit's Player interface, this is a plain class.
 */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Collection;

import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's Player. */
public class Player extends CommandSender
{
	public Player(String name, PrintStream out, Collection<String> permissions)
	{
		super(name, out, permissions);
	}
}
