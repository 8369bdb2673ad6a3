// Stand-in for the Bukkit API: a console server that does the host's part. It loads the plug-in
// that plugin.yml names, then reads lines: join NAME WORLD [PERMISSION...], say NAME TEXT..., stop,
// or a console command.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {

	/** The console holds every permission. */
	public final CommandSender console = new CommandSender(null, null);
	public final JavaPlugin plugin;

	/** Starts a fresh server whose plug-in keeps its data under pluginsFolder. */
	public ConsoleServer(File pluginsFolder) throws Exception {
		Bukkit.pluginManager = new PluginManager();
		Bukkit.players.clear();
		plugin = JavaPlugin.load(pluginsFolder);
	}

	public Player join(String name, String world, String... permissions) {
		Player player = new Player(name, world, permissions);
		Bukkit.players.add(player);
		return player;
	}

	/** The player types text: a command when it starts with "/", else chat. */
	public void say(Player player, String text) {
		PlayerEvent event = text.startsWith("/") ? new PlayerCommandPreprocessEvent(player, text) : new AsyncPlayerChatEvent(player, text);
		Bukkit.pluginManager.callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		if (text.startsWith("/")) {
			dispatch(player, text.substring(1));
		} else {
			for (Player to : Bukkit.players) {
				to.sendMessage("<" + player.getName() + "> " + text);
			}
		}
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void line(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			join(words[1], words[2], Arrays.copyOfRange(words, 3, words.length));
		} else if (words[0].equals("say")) {
			Player player = Bukkit.players.stream().filter(p -> p.getName().equals(words[1])).findFirst().orElse(null);
			if (player == null) {
				System.out.println("No player " + words[1]);
			} else {
				say(player, line.split(" ", 3)[2]);
			}
		} else {
			dispatch(console, line);
		}
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.plugin.onDisable();
	}
}
