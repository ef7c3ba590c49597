/*
 * Unlike Bukkit, where Server is an interface, this stub is a class that loads the plug-in named
 * in plugin.yml from a folder or jar, calls onEnable, and turns typed lines into joins, block
 * breaks and commands.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's Server and for a server that plays typed lines on a plug-in jar. */
public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public Server(String jar, PrintStream out) throws Exception
	{
		this.out = out;
		console = new CommandSender("console", out, Arrays.<String>asList());
		ClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()});
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		Bukkit.server = this;
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(args[0], System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			try
			{
				server.play(line.trim().split(" +"));
			}
			catch (Exception e)
			{
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}

	public void play(String... words) throws Exception
	{
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		String label = words[1].substring(1);
		if (words[1].equals("joins"))
		{
			players.put(words[0], new Player(words[0], out, Arrays.asList(words).subList(2, words.length)));
		}
		else if (words[1].equals("breaks"))
		{
			pluginManager.callEvent(new BlockBreakEvent(new Block(Material.valueOf(words[2])), (Player) sender));
		}
		else if (commands.containsKey(label))
		{
			plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		}
		else
		{
			sender.sendMessage("Unknown command");
		}
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}
}
