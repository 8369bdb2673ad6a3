// Stand-in for the Bukkit API: a player is a named sender in one world with a set of permissions.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final Location location;

	public Player(String name, String world, String... permissions) {
		super(name, Arrays.asList(permissions));
		this.location = new Location(new World(world));
	}

	public Location getLocation() {
		return location;
	}
}
