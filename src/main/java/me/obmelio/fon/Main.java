/*
 * Lets players with the fon.use permission switch ore-mining alerts on or off for themselves with
 * the fon command. Whenever anyone breaks one of eight kinds of ore, it sends a chat line to every
 * player who has alerts on. The command handler and the block-break listener share one in-memory
 * set of player names: the command adds or removes the sender's name, and the listener reads it to
 * pick recipients. onEnable must register the plugin as a listener, or no alerts are sent.
 */
package me.obmelio.fon;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener
{
	public static Main plugin;
	
	/**
	 * Names of players who turned alerts on. The set is held only in memory, so it starts empty on
	 * each enable, and a name stays in it until that player runs the command again.
	 */
	HashSet<String> HSToggle = new HashSet<String>();
	
    @Override
    public void onEnable()
    {
        getLogger().info("Foldagers OreNotifier was enabled - version: 1.0");
        // Registering this instance as its own listener is what connects OnBlockBreak to the
        // server's block-break events.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }
   
    @Override
    public void onDisable()
    {
    	getLogger().info("Foldagers OreNotifier was disabled - version: 1.0");
    }
   
    @SuppressWarnings("static-access")
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args)
    {
        if(cmd.getName().equalsIgnoreCase("fon"))
        {
            // Non-player senders, such as the console, are refused before any permission check or
            // toggle.
            if(!(sender instanceof Player))
            {
                sender.sendMessage("[FON] Only available to players");
                return true;
            }
           
            if(sender.hasPermission("fon.use"))
            {
                // Flips membership, so repeated runs by the same name alternate between Enabled
                // and Disabled.
                if(this.HSToggle.contains(sender.getName()))
                {
                	this.HSToggle.remove(sender.getName());
                    sender.sendMessage(ChatColor.DARK_RED + "[FON]" + ChatColor.RED + " Disabled");
                }else{
                	this.HSToggle.add(sender.getName());
                    sender.sendMessage(ChatColor.DARK_RED + "[FON]" + ChatColor.GREEN + " Enabled");
                }
            }else{
                sender.sendMessage(ChatColor.DARK_RED + "[FON]" + ChatColor.RED + " Access denied");
            }
        }   
        // Returns true on every path, including denial and other command names, so the server
        // never prints the command's usage text.
        return true;
    }

   
    // Tells every player who has notifications toggled on which ore was mined and by whom
    
        @EventHandler
        public void OnBlockBreak(BlockBreakEvent event) {
        
        // Ore types are tested one after another, and each matching branch returns after
        // notifying, so at most one message is sent per break. Any other block type falls through
        // with nothing sent. The handler also runs for breaks that another listener has cancelled.
        if (event.getBlock().getType() == Material.COAL_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				// Permission is rechecked here for each recipient, so a name whose permission was
				// removed gets nothing while it stays in the set. The miner is notified too if
				// their own alerts are on.
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.DARK_GRAY + "Coal Ore");
				}
        		
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.IRON_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
        	if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
				player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined an " + ChatColor.GRAY + "Iron Ore");
			}
        	
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.GOLD_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.GOLD + "Gold Ore");
				}
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.DIAMOND_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.AQUA + "Diamond Ore");
				}
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.EMERALD_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined an " + ChatColor.GREEN + "Emerald Ore");
				}
        	}
        	return;
        }
        
        // Redstone ore has a separate lit material, so either one produces the same Redstone Ore
        // message.
        if ((event.getBlock().getType() == Material.REDSTONE_ORE) || (event.getBlock().getType() == Material.GLOWING_REDSTONE_ORE)) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.RED + "Redstone Ore");
				}
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.QUARTZ_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.WHITE + "Quartz Ore");
				}
        	}
        	return;
        }
        if (event.getBlock().getType() == Material.LAPIS_ORE) {
        	for (Player player : Bukkit.getServer().getOnlinePlayers()) {
				if ((player.hasPermission("fon.use")) && (this.HSToggle.contains(player.getName()))) {
					player.sendMessage(ChatColor.DARK_RED + "[FON] " + ChatColor.BLUE + event.getPlayer().getName() + ChatColor.WHITE + " mined a " + ChatColor.DARK_BLUE + "Lapis Ore");
				}
        	}
        	return;
        }
    }
}
