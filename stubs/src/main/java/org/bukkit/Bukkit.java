// Stand-in for the Bukkit API: the server's static entry point, filled by ConsoleServer.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static PluginManager pluginManager = new PluginManager();
	static final List<Player> players = new ArrayList<>();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return players;
	}
}
