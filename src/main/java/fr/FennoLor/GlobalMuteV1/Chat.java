package fr.FennoLor.GlobalMuteV1;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

	public Main pl;

	public Chat(Main main) {
		this.pl = main;
	}

	@EventHandler
	public void chat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		// The flag is stored as the text "true", not a boolean, so only that exact string turns
		// the mute on.
		if (pl.getConfig().getString("GlobalMute.on").equals("true")) {
			if (p.hasPermission("globalmuted.bypass")) {
				// Clearing the cancel can reopen chat that another listener cancelled.
				e.setCancelled(false);
			}else{
				e.setCancelled(true);
				p.sendMessage(pl.getConfig().getString("GlobalMuteError3").replace("&", "§"));
			}
    }
    	  // This check runs after the global one and wins: a player in a muted world needs this
    	  // other bypass permission even when the global check let them through. A cancel set
    	  // before it stays, so this bypass does not lift the global mute.
    	  List<String> list = pl.getConfig().getStringList("GlobalMute.world");
        if (list.contains(p.getLocation().getWorld().getName()) && !e.isCancelled()) {
        	if (p.hasPermission("globalmuted.globalmute.bypass")) {
        		e.setCancelled(false);
        	}else{
        		e.setCancelled(true);
        		p.sendMessage(pl.getConfig().getString("GlobalMuteError3").replace("&", "§"));
        	}
        }
	}
	
}
