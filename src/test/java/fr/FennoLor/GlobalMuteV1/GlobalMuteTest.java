/*
 * Drives the plug-in through ConsoleServer: each test starts a server rooted in a temporary
 * folder, joins players with chosen permissions, runs console commands or player text, then checks
 * the messages each sender kept and the config.yml written under GlobalMute. Console commands go
 * through dispatch straight to the command's executor. Player text goes through say, which first
 * fires a chat or command-preprocess event that a listener may cancel, so muting is tested with
 * say.
 */
package fr.FennoLor.GlobalMuteV1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GlobalMuteTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private ConsoleServer server;
	private File config;

	@Before
	public void start() throws Exception {
		// The constructor clears the shared player list and plugin manager, then loads and enables
		// the plug-in, so every test starts with no players and no leftover handlers.
		server = new ConsoleServer(plugins.getRoot());
		config = new File(plugins.getRoot(), "GlobalMute/config.yml");
	}

	@Test
	public void startWritesDefaultsOnlyWhenConfigIsMissing() throws Exception {
		// Reads the file from disk, after onEnable has written it.
		FileConfiguration c = new FileConfiguration(config);
		assertEquals("you can not talk, the globalmute activated.", c.getString("GlobalMuteError3"));
		assertEquals("false", c.getString("GlobalMute.on"));
		// Raw text is checked because getStringList returns an empty list both for a missing key
		// and for an empty section.
		assertTrue(Files.readString(config.toPath()).contains("world: {}"));
		c.set("NoPermission", "&cNope");
		c.save();
		// A second server over the same folder must keep the edited value, so defaults are written
		// only when the file is absent.
		server = new ConsoleServer(plugins.getRoot());
		Player alex = server.join("Alex", "world");
		server.say(alex, "/gglobalmute on");
		// The saved "&c" arrives as "§c", so the message is colour-translated before sending.
		assertEquals("§cNope", alex.messages.get(0));
	}

	@Test
	public void globalMuteOnAndOff() {
		Player alex = server.join("Alex", "world"), sam = server.join("Sam", "world", "globalmute.notify");
		// The console's null permissions pass every hasPermission check.
		server.dispatch(server.console, "gglobalmute on");
		assertEquals("true", new FileConfiguration(config).getString("GlobalMute.on"));
		assertEquals(List.of("GlobalMute Activated."), sam.messages);
		assertEquals(List.of(), alex.messages);
		server.dispatch(server.console, "gglobalmute on");
		assertEquals(List.of("Globalmute already activated."), server.console.messages);
		server.dispatch(server.console, "gglobalmute off");
		assertEquals("false", new FileConfiguration(config).getString("GlobalMute.on"));
		// Alex lacks globalmute.notify yet hears the disabling, while only Sam heard the
		// activation.
		assertEquals(List.of("GlobalMute Disabled."), alex.messages);
		assertEquals("GlobalMute Disabled.", sam.messages.get(1));
	}

	@Test
	public void worldMuteOnAndOff() {
		Player sam = server.join("Sam", "world", "globalmute.notify");
		server.dispatch(server.console, "globalmute on world_nether");
		assertEquals(List.of("world_nether"), new FileConfiguration(config).getStringList("GlobalMute.world"));
		server.dispatch(server.console, "globalmute on world_nether");
		server.dispatch(server.console, "globalmute on");
		server.dispatch(server.console, "globalmute off world_nether");
		assertEquals(List.of(), new FileConfiguration(config).getStringList("GlobalMute.world"));
		server.dispatch(server.console, "globalmute foo");
		// Only the console gets these five replies, in order: enabled, already disabled, a usage
		// line for "on" without a world, disabled, and a usage line for the unknown "foo".
		assertEquals(List.of("Players can no longer speak on this map.", "The chat in this world is already disabled.",
				"/globalmute [On|Off] [World]", "Players can speak again on this map.", "/globalmute on|off [world]"), server.console.messages);
		assertEquals(List.of("The GlobalMute is enabled on the world world_nether", "The GlobalMute is disabled on the world world_nether"), sam.messages);
	}

	@Test
	public void helpAndMissingPermissions() {
		Player helper = server.join("Hel", "world", "globalmute.global", "globalmute.globalmute", "globalmute.help");
		server.say(helper, "/gglobalmute");
		server.say(helper, "/globalmute");
		assertEquals(12, helper.messages.size());
		assertEquals("§e/globalmute off [world] §7Enable chat world.", helper.messages.get(10));
		Player alex = server.join("Alex", "world"), sam = server.join("Sam", "world", "globalmute.globalmute");
		server.say(alex, "/gglobalmute on");
		server.say(sam, "/globalmute on world");
		assertEquals("you do not have permission", alex.messages.get(0));
		assertEquals("you do not have permission", sam.messages.get(0));
		FileConfiguration c = new FileConfiguration(config);
		assertEquals("false", c.getString("GlobalMute.on"));
		assertEquals(List.of(), c.getStringList("GlobalMute.world"));
	}

	@Test
	public void chatIsCancelledWhileMuted() {
		// Vip is in another world but still hears Alex, because unmuted chat goes to every online
		// player.
		Player alex = server.join("Alex", "world"), vip = server.join("Vip", "world_nether", "globalmuted.bypass");
		server.say(alex, "hello");
		assertEquals(List.of("<Alex> hello"), vip.messages);
		server.dispatch(server.console, "gglobalmute on");
		server.say(alex, "muted");
		server.say(vip, "bypass");
		// Alex's muted line reaches nobody and Alex gets the error instead, while Vip's bypassed
		// line reaches everyone.
		assertEquals(List.of("<Alex> hello", "you can not talk, the globalmute activated.", "<Vip> bypass"), alex.messages);
		server.dispatch(server.console, "gglobalmute off");
		server.dispatch(server.console, "globalmute on world_nether");
		Player mod = server.join("Mod", "world_nether", "globalmuted.globalmute.bypass");
		server.say(vip, "world muted");
		server.say(mod, "world bypass");
		// Vip's list is "<Alex> hello", "<Vip> bypass", "GlobalMute Disabled.", then the error at
		// index 3. Vip lacks globalmute.notify, so the world mute adds no line.
		assertEquals("you can not talk, the globalmute activated.", vip.messages.get(3));
		// Mod joined after the earlier chat, so he holds only his own bypassed line.
		assertEquals(List.of("<Mod> world bypass"), mod.messages);
	}

	@Test
	public void privateMessagesAreCancelledInAMutedWorld() {
		Player alex = server.join("Alex", "world"), vip = server.join("Vip", "world", "globalmuted.bypass");
		server.dispatch(server.console, "globalmute on world");
		server.say(alex, "/msg Vip hi");
		server.say(vip, "/msg Alex hi");
		server.say(alex, "/help");
		server.say(alex, "/time set day");
		// Only Alex's /msg is cancelled. /help and /time pass the event and reach dispatch, which
		// answers "Unknown command" because the plug-in declares neither of them.
		assertEquals(List.of("you can not talk, the globalmute activated.", "Unknown command", "Unknown command"), alex.messages);
		assertEquals(List.of("Unknown command"), vip.messages);
	}
}
