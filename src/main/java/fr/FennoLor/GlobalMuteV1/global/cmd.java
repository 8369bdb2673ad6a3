/*
 * Handles the server-wide mute command: with no argument it shows help, and "on" or "off" flips
 * the GlobalMute.on setting, saves it and announces the change. Each branch checks its own
 * permission after the general globalmute.global check, so a sender may be allowed one direction
 * and not the other. The chat and command listeners read the saved flag on their next event.
 */
package fr.FennoLor.GlobalMuteV1.global;

import fr.FennoLor.GlobalMuteV1.Main;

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
		if (!sender.hasPermission("globalmute.global")) {
			noPerm(sender);
			// Returning false here also makes Bukkit print the plugin.yml usage after the
			// no-permission text.
			return false;
		}
		if (args.length == 0) {
			if (sender.hasPermission("globalmute.help")) {
				help(sender);
			}else{
				noPerm(sender);
			}
		}else if ((args[0].equalsIgnoreCase("on"))) {
			if (!sender.hasPermission("globalmute.global.on")) {
				noPerm(sender);
			}else{
				// Turning the mute on when it is already on only tells the sender, without saving
				// or broadcasting again.
				if (!this.pl.getConfig().getString("GlobalMute.on").equals("true")) {
					this.pl.getConfig().set("GlobalMute.on", "true");
					this.pl.saveConfig();
					// The activation notice reaches only players holding globalmute.notify.
					for(Player pls : Bukkit.getOnlinePlayers()){
						if (pls.hasPermission("globalmute.notify")) {
				    		pls.sendMessage(pl.getConfig().getString("GlobalMuteActivated").replace("&", "§"));
						}
					}
				}else{
	    		    sender.sendMessage(pl.getConfig().getString("GlobalMuteError1").replace("&", "§"));
				}
			}
		}else if (args[0].equalsIgnoreCase("off")) {
			if (!sender.hasPermission("globalmute.global.off")) {
				noPerm(sender);
			}else{
				if (!this.pl.getConfig().getString("GlobalMute.on").equals("false")) {
					this.pl.getConfig().set("GlobalMute.on", "false");
					this.pl.saveConfig();
					// Unlike activation, the end of the mute is announced to every online player,
					// whatever their permissions.
					for(Player pls : Bukkit.getOnlinePlayers()){
	    		    	pls.sendMessage(pl.getConfig().getString("GlobalMuteDisabled").replace("&", "§"));
					}
				}else{
	    		    sender.sendMessage(pl.getConfig().getString("GlobalMuteError2").replace("&", "§"));
				}
			}
		}
		// Only an unknown subcommand makes Bukkit also send the usage text from plugin.yml.
		return args.length == 0 || args[0].equalsIgnoreCase("on") || args[0].equalsIgnoreCase("off");
		
	}

	/**
	 * Lists both the server-wide and the per-world subcommands, so each executor's help shows the
	 * full command set.
	 */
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
