/*
 * Handles the per-world mute command: "on <world>" adds a world name to the GlobalMute.world list
 * and "off <world>" removes it, saving the configuration and notifying players who hold
 * globalmute.notify. The listeners check that list against a player's current world name on each
 * chat message or private-message command. No argument shows the shared help; each subcommand
 * needs its own permission on top of globalmute.globalmute.
 */
package fr.FennoLor.GlobalMuteV1.perworld;

import fr.FennoLor.GlobalMuteV1.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd implements CommandExecutor {

	public Main pl;

	public cmd(Main main) {
		this.pl = main;
	}

	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// Returning false here also makes Bukkit print the plugin.yml usage after the
		// no-permission text.
		if (!sender.hasPermission("globalmute.globalmute")) {
			noPerm(sender);
			return false;
		}
		if (args.length == 0) {
			if (sender.hasPermission("globalmute.help")) {
				help(sender);
			}else{
				noPerm(sender);
			}
		}else if ((args[0].equalsIgnoreCase("on"))) {
			if (!sender.hasPermission("globalmute.world.on")) {
				noPerm(sender);
			}else{
				// The world must be given: "/globalmute on" has one argument and only gets the
				// usage text.
				if (args.length == 1) {
					sender.sendMessage(pl.getConfig().getString("GlobalMuteError4").replace("&", "§"));
				}else if (args.length == 2) {
				    List<String> list = pl.getConfig().getStringList("GlobalMute.world");
				    // The name is not checked against loaded worlds and is matched exactly, case
				    // included, so "World" and "world" are separate entries; the contains check
				    // keeps the same name from being added twice.
				    if (!list.contains(args[1])) {
	    		        list.add(args[1]);
						// The updated list is stored back under the key before saving, so the
						// listeners see it on their next lookup.
						pl.getConfig().set("GlobalMute.world", list);
				    	pl.saveConfig();
						sender.sendMessage(pl.getConfig().getString("Playercantspeakthisworld"));
						for(Player pls : Bukkit.getOnlinePlayers()){
							if (pls.hasPermission("globalmute.notify")) {
					    		// The world name is put in for {world} before & codes become §, so
					    		// the name itself is sent unchanged.
					    		pls.sendMessage(pl.getConfig().getString("GlobalMuteWorldActivated").replace("{world}", args[1]).replace("&", "§"));
							}
						}
				    }else{
				    	sender.sendMessage(pl.getConfig().getString("ChatWorldalreadydisabled").replace("&", "§"));
				    }
				}else{
					sender.sendMessage(pl.getConfig().getString("GlobalMuteError4").replace("&", "§"));
				}
			}
		}else if (args[0].equalsIgnoreCase("off")) {
			if (!sender.hasPermission("globalmute.world.off")) {
				noPerm(sender);
			}else{
				if (args.length == 1) {
					sender.sendMessage(pl.getConfig().getString("GlobalMuteError4").replace("&", "§"));
				}else if (args.length == 2) {
				    List<String> list = pl.getConfig().getStringList("GlobalMute.world");
				    // Removing a name that is not listed only tells the sender the chat is already
				    // enabled there.
				    if (list.contains(args[1])) {
	    		        // Removes one entry; because the on branch refuses duplicates, that leaves
	    		        // the world unmuted.
	    		        list.remove(args[1]);
						pl.getConfig().set("GlobalMute.world", list);
				    	pl.saveConfig();
						sender.sendMessage(pl.getConfig().getString("Playercanspeakthisworld"));
						for(Player pls : Bukkit.getOnlinePlayers()){
							if (pls.hasPermission("globalmute.notify")) {
					    		pls.sendMessage(pl.getConfig().getString("GlobalMuteWorldDisabled").replace("{world}", args[1]).replace("&", "§"));
							}
						}
				    }else{
				    	sender.sendMessage(pl.getConfig().getString("ChatWorldalreadyactived").replace("&", "§"));
				    }
				}else{
					sender.sendMessage(pl.getConfig().getString("GlobalMuteError4").replace("&", "§"));
				}
			}
		}
		// Only an unknown subcommand makes Bukkit also send the usage text from plugin.yml.
		return args.length == 0 || args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("off");
	}

	public void help(CommandSender sender){
		sender.sendMessage(ChatColor.STRIKETHROUGH + "§7------------------- §9 GlobalMute " + ChatColor.STRIKETHROUGH + "§7-------------------");
		sender.sendMessage("§e/gglobalmute on §7" + this.pl.getConfig().getString("helpGlobalMuteOn").replace("&", "§"));
		sender.sendMessage("§e/gglobalmute off §7" + this.pl.getConfig().getString("helpGlobalMuteOff").replace("&", "§"));
		sender.sendMessage("§e/globalmute on [world] §7" + this.pl.getConfig().getString("helpGlobalMuteonworld").replace("&", "§"));
		sender.sendMessage("§e/globalmute off [world] §7" + this.pl.getConfig().getString("helpGlobalMuteoffworld").replace("&", "§"));
		sender.sendMessage(ChatColor.STRIKETHROUGH + "§7------------------- §9 GlobalMute " + ChatColor.STRIKETHROUGH + "§7-------------------");
	}
	
	public void noPerm(CommandSender sender) {
		sender.sendMessage(pl.getConfig().getString("NoPermission").replace("&", "§"));
	}
}
