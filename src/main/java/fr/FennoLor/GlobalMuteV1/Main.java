/*
 * Starts the plugin: binds the two command executors, registers the chat and private-message
 * listeners, and on first run writes config.yml with every message text and both mute settings the
 * other classes read. All shared state lives in that configuration, reached through the instance
 * handed to each constructor; the commands write it and the listeners read it on each event. Texts
 * are stored with & color codes that readers turn into § when sending.
 */
package fr.FennoLor.GlobalMuteV1;

import fr.FennoLor.GlobalMuteV1.global.cmd;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static ArrayList<String> world = new ArrayList<>();
	
	@Override
	public void onEnable() {
		System.out.println("[GlobalMute] Plugin développé par ExampleAuthor");
		System.out.println("[GlobalMute] WebSite: http://www.plugin-site.example");
		// Each of the two command names must be declared in plugin.yml, or getCommand returns null.
		this.getCommand("gglobalmute").setExecutor(new cmd(this));
		this.getCommand("globalmute").setExecutor(new fr.FennoLor.GlobalMuteV1.perworld.cmd(this));
		// Both listeners read the configuration on every event, so a change made by either command
		// applies at once without a reload.
		Bukkit.getPluginManager().registerEvents(new Chat(this), this);
		Bukkit.getPluginManager().registerEvents(new BCommandes(this), this);
		// Defaults are written only when config.yml is absent, so an existing file keeps its
		// edited texts and its mute state across restarts.
		File f = new File(this.getDataFolder(), "config.yml");
		if (!f.exists()) {
			System.out.println("[GlobalMute] creation of config.yml file");
	        try {
	        	this.getConfig().options().copyDefaults(false);
	        	this.getConfig().set("helpGlobalMuteOn", "Disable chat for all the server.");
	        	this.getConfig().set("helpGlobalMuteOff", "Enable chat for all the server.");
	        	this.getConfig().set("helpGlobalMuteonworld", "Disable chat world.");
	        	this.getConfig().set("helpGlobalMuteoffworld", "Enable chat world.");
	        	this.getConfig().set("GlobalMuteActivated", "GlobalMute Activated.");
	        	this.getConfig().set("GlobalMuteDisabled", "GlobalMute Disabled.");
	        	this.getConfig().set("GlobalMuteWorldActivated", "The GlobalMute is enabled on the world {world}");
	        	this.getConfig().set("GlobalMuteWorldDisabled", "The GlobalMute is disabled on the world {world}");
	        	this.getConfig().set("ChatWorldalreadydisabled", "The chat in this world is already disabled.");
	        	this.getConfig().set("ChatWorldalreadyactived", "The chat in this world is already actived.");
	        	this.getConfig().set("Playercantspeakthisworld", "Players can no longer speak on this map.");
	        	this.getConfig().set("Playercanspeakthisworld", "Players can speak again on this map.");
	        	this.getConfig().set("GlobalMuteError1", "Globalmute already activated.");
	        	this.getConfig().set("GlobalMuteError2", "Globalmute already disabled.");
	        	// Shared by the chat listener and the private-message listener, for both the
	        	// global and the per-world block.
	        	this.getConfig().set("GlobalMuteError3", "you can not talk, the globalmute activated.");
	        	// Sent by the per-world command whenever the argument count is not exactly two.
	        	this.getConfig().set("GlobalMuteError4",  "/globalmute [On|Off] [World]");
	        	this.getConfig().set("GlobalMuteReload", "GlobalMute reload.");
	        	this.getConfig().set("GlobalMuteReloadError", "GlobalMute Error config.");
	        	this.getConfig().set("NoPermission", "you do not have permission");
	        	// Kept as a string, because every reader compares getString against "true" or
	        	// "false" rather than reading a boolean.
	        	this.getConfig().set("GlobalMute.on", "false");
	        	// The per-world list starts empty, so no world is muted until the per-world
	        	// command adds one.
	        	this.getConfig().createSection("GlobalMute.world");
	        	this.saveDefaultConfig();
	        	// Writes the in-memory values set above to the data folder's config.yml.
	        	this.saveConfig();
	        }catch(Exception err) {
	        	err.printStackTrace();
	        }
		}
	}
	
	@Override
	public void onDisable() {
		System.out.println("[GlobalMute] Plugin développé par ExampleAuthor");
		System.out.println("[GlobalMute] WebSite: http://www.plugin-site.example");
	}
}
