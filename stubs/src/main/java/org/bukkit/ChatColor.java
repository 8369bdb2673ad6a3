// Stand-in for the Bukkit API: only the colour code the plug-in uses.
package org.bukkit;

public enum ChatColor {
	STRIKETHROUGH;

	@Override
	public String toString() {
		return "§m";
	}
}
