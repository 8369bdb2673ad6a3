/*
 * Cancels private-message commands for a player lacking globalmuted.bypass while the global mute
 * is on or while they stand in a world listed under GlobalMute.world, and sends them the
 * GlobalMuteError3 text.
 */
package fr.FennoLor.GlobalMuteV1;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class BCommandes implements Listener {

	public Main pl;
	public BCommandes(Main main) {
		this.pl = main;
	}
	
	@EventHandler
	public void event(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		
		// The whole command word is matched, so "/tp" or "/warp" stay usable.
		if (e.getMessage().matches("/(msg|r|reply|t|tell|w|whisper)( .*)?")) {
		    List<String> list = pl.getConfig().getStringList("GlobalMute.world");
			// Either condition alone cancels the command; the on flag is compared as the string
			// "true", which is how the global command stores it.
			if (pl.getConfig().getString("GlobalMute.on").equals("true") && !p.hasPermission("globalmuted.bypass") || list.contains(p.getLocation().getWorld().getName()) && !p.hasPermission("globalmuted.bypass")) {
				e.setCancelled(true);
				p.sendMessage(pl.getConfig().getString("GlobalMuteError3").replace("&", "§"));
			}
		}
	}
	
}
