/*
 * Drives the plug-in only through console lines and checks the messages, positions, inventories,
 * world time and config values that follow. A name that run or player meets first joins at 0 64 0
 * of world, and the world, course and event points stay shared between tests.
 */
package de.Calveria.tutorial;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Data.SystemData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs the plug-in as the stand-in server enables it, once for all tests (its state is static),
 * each test with its own players. The names keep parcourRun before parcourRunEnds, which relies on
 * the course it sets.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServerSystemTest {

	/**
	 * What every online player, the joining one included, should get on a join, as
	 * JoinQuitListener builds it from messages.joinmsg.
	 */
	private static final String JOIN = ChatColor.GREEN + "[+] " + ChatColor.GRAY + "Willkommen auf dem Server!";
	private static final String QUIT = ChatColor.RED + "[-] " + ChatColor.GRAY + "Ein Spieler hat den Server verlassen.";
	private static Server server;

	@BeforeClass
	public static void enable() throws Exception {
		// A fresh temporary plugins folder, so no config file from an earlier run is read.
		server = new Server(ServerSystemTest.class.getClassLoader(), Files.createTempDirectory("plugins").toFile());
	}

	/** Runs a console line and returns the messages that its player, or the console, got from it. */
	private static List<String> run(String line) {
		// sender makes an unknown name join first, so its join message is already in the list
		// before the count is taken and is not returned.
		List<String> got = server.sender(line.split(" ")[0]).getMessages();
		int before = got.size();
		server.run(line);
		return new ArrayList<String>(got.subList(before, got.size()));
	}

	private static Player player(String name) {
		return (Player) server.sender(name);
	}

	private static String where(Player p) {
		return p.getLocation().toString();
	}

	@Test
	public void parcourRun() {
		assertEquals(asList(ChatColor.RED + "Kein Parcour gesetzt."), run("runner /pa join"));
		assertEquals(asList(SystemData.noPerm), run("runner /pa set"));
		assertEquals(asList(ChatColor.RED + "Du bist nicht im Parcour."), run("runner /pa leave"));
		run("builder op");
		run("builder move 10 70 -3 90 10");
		// Stores the builder's spot 10 70 -3 with yaw 90 and pitch 10 as the join point.
		assertEquals(asList(ChatColor.GREEN + "Parcour gesetzt!"), run("builder /pa set"));
		// The course blocks sit at y 64, just under the y 65 that the moves below use.
		server.run("block 7 64 7 LAPIS_BLOCK");
		server.run("block 9 64 9 BEDROCK");
		// With no spawn point set, a finish still rewards and leaves the runner there.
		Player early = player("early");
		run("early /pa join");
		assertEquals(asList(ChatColor.GREEN + "Hier ist deine Belohnung!"), run("early move 7 65 7"));
		run("early /pa join");
		run("early move 9 65 9");
		// Yaw 90 and pitch 10 come from the join teleport: a move without yaw and pitch keeps the
		// old facing.
		assertEquals("world 9.0 65.0 9.0 90.0 10.0 [5 DIAMOND, 10 BEDROCK]", where(early) + " " + early.getInventory().getContents());
		run("builder move 0 64 50");
		run("builder /pa setleave");
		run("builder move 100 64 100");
		run("builder /pa setspawn");
		// Coordinates are stored as doubles, so getString turns -3 into "-3.0".
		assertEquals("-3.0", Main.instance.getConfig().getString("parcour.join.z"));
		assertEquals("50.0", Main.instance.getConfig().getString("parcour.leave.z"));
		assertEquals("100.0", Main.instance.getConfig().getString("parcour.spawn.z"));

		Player runner = player("runner");
		assertEquals(asList(ChatColor.GREEN + "Du hast den Parcour betreten!"), run("runner /pa join"));
		assertEquals("world 10.0 70.0 -3.0 90.0 10.0", where(runner));
		assertEquals(asList(ChatColor.RED + "Du bist bereits im Parcour."), run("runner /pa join"));
		// Stepping above wood sends the runner back to the join point and sets health and food
		// back to 20.
		server.run("block 5 64 5 WOOD");
		runner.setHealth(3);
		runner.setFoodLevel(4);
		run("runner move 5.5 65 5.5");
		assertEquals("world 10.0 70.0 -3.0 90.0 10.0 20.0 20", where(runner) + " " + runner.getHealth() + " " + runner.getFoodLevel());
		assertEquals(asList(ChatColor.GREEN + "Hier ist deine Belohnung!"), run("runner move 7 65 7"));
		// With a spawn point set, finishing above lapis ends the run at the spawn point.
		assertEquals("world 100.0 64.0 100.0 90.0 10.0", where(runner));
		// Out of the course now, so this second lapis step adds no diamonds; the total below stays
		// 5.
		run("runner move 7 65 7");
		run("runner /pa join");
		run("runner move 9 65 9");
		assertEquals("[5 DIAMOND, 10 BEDROCK]", runner.getInventory().getContents().toString());
		run("runner /pa join");
		assertEquals(asList(ChatColor.RED + "Du hast den Parcour verlassen."), run("runner /pa leave"));
		// The leave point, with the builder's kept facing 90 10.
		assertEquals("world 0.0 64.0 50.0 90.0 10.0", where(runner));
	}

	@Test
	public void parcourRunEndsOnSpawnHomeAndQuit() {
		// Neither command is declared, so the server answers unknown; the leave text comes first,
		// from the preprocess event that runs before the lookup.
		List<String> left = asList(ChatColor.RED + "Du hast den Parcour verlassen.", "Unknown command. Type \"/help\" for help.");
		run("homer /pa join");
		assertEquals(left, run("homer /spawnpoint"));
		assertEquals(asList(ChatColor.GREEN + "Du hast den Parcour betreten!"), run("homer /pa join"));
		assertEquals(left, run("homer /HOMES"));
		assertEquals(asList(ChatColor.RED + "Du bist nicht im Parcour."), run("homer /pa leave"));

		Player quitter = player("quitter");
		List<String> watcher = player("watcher").getMessages();
		run("quitter /pa join");
		server.run("quitter quit");
		// A quit during a run moves the player to the spawn point set in parcourRun.
		assertEquals("world 100.0 64.0 100.0 90.0 10.0", where(quitter));
		assertEquals(QUIT, watcher.get(watcher.size() - 1));
	}

	@Test
	public void event() {
		assertEquals(asList(SystemData.helpmsg + "\u00a7b/event join"), run("guest /event"));
		run("host op");
		assertEquals(asList(SystemData.helpmsg + "\u00a7b/event <join:set:toggle>"), run("host /event"));
		assertEquals(asList(SystemData.noPerm), run("guest /event set"));
		assertEquals(asList("\u00a7cKein Event gesetzt."), run("guest /event join"));
		run("host move 1 80 2 45 0");
		assertEquals(asList("\u00a7aEvent auf deine Location geändert."), run("host /event set"));
		assertEquals(asList("\u00a7cEs läuft zurzeit kein Event."), run("guest /event join"));
		String call = "\u00a7a\u00a7lJetzt Event mach \u00a7b/event join\u00a7a ! Das BlockHaven Team wünscht \u00a7bViel Spaß !:D";
		// The call goes to everyone by broadcast, then the host alone gets the confirmation.
		assertEquals(asList(call, "\u00a7aEvent aktiviert!"), run("host /event toggle"));
		List<String> guest = player("guest").getMessages();
		assertEquals(call, guest.get(guest.size() - 1));
		// Joining a running event sends nothing and teleports to the set point with its yaw 45 and
		// pitch 0.
		assertEquals(Collections.emptyList(), run("guest /event join"));
		assertEquals("world 1.0 80.0 2.0 45.0 0.0", where(player("guest")));
		assertEquals(asList("\u00a7aEvent deaktiviert!"), run("host /event toggle"));
		// The executor returns false here, so the server adds the command's usage text /event.
		assertEquals(asList(SystemData.Console, "/event"), run("console /event"));
	}

	@Test
	public void clearInventory() {
		ItemStack diamonds = new ItemStack(Material.DIAMOND, 1);
		player("cleaner").getInventory().addItem(diamonds);
		player("victim").getInventory().addItem(diamonds);
		// No operator: the refusal text, then the usage, so the executor returned false.
		assertEquals(asList("Du hast keine Permissions", "/ci"), run("victim /ci"));
		run("cleaner op");
		// Without arguments it clears the sender's own inventory and says nothing.
		assertEquals(Collections.emptyList(), run("cleaner /ci"));
		assertEquals("[]", player("cleaner").getInventory().getContents().toString());
		assertEquals("[1 DIAMOND]", player("victim").getInventory().getContents().toString());
		run("cleaner /ci victim");
		assertEquals("[]", player("victim").getInventory().getContents().toString());
		// Two names are too many; again the usage follows.
		assertEquals(asList("Zu viele Argumente.", "/ci"), run("cleaner /ci victim cleaner"));
		assertEquals(asList(SystemData.Console), run("console /ci"));
	}

	@Test
	public void chatNightAndDay() {
		assertEquals(asList(SystemData.noPerm), run("sleeper /cc"));
		assertEquals(asList(SystemData.noPerm), run("sleeper /nacht"));
		run("clock op");
		List<String> other = player("reader").getMessages();
		int before = other.size();
		run("clock /cc");
		// reader gets exactly 100 empty lines.
		assertEquals(Collections.nCopies(100, ""), other.subList(before, other.size()));
		assertEquals(asList(SystemData.logo + SystemData.nacht), run("clock /nacht"));
		// Time is set on the one shared world, so the later /tag overwrites it with 1000.
		assertEquals(13000, player("clock").getWorld().getTime());
		assertEquals(asList(SystemData.logo + SystemData.tag), run("clock /tag"));
		assertEquals(1000, player("clock").getWorld().getTime());
		assertEquals(asList(SystemData.Console), run("console /nacht"));
	}

	@Test
	public void reloadEnablesAgain() {
		// The Server prints every message, and the plug-in prints on disable and enable, so stdout
		// is captured to check their order.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			assertEquals(asList(SystemData.Console), run("console /sreload"));
			run("reloader op");
			run("reloader /sreload");
		} finally {
			System.setOut(out);
		}
		// The disable line, then the enable line, and nothing printed after them.
		assertTrue(printed.toString().endsWith("[ServerSystem] Plugin wurde Erfolgreich heruntergefaren" + System.lineSeparator()
				+ "[ServerSytem]Erfolgreich Tutorial gestartet..." + System.lineSeparator()));
		// The only message fresh gets is the join text, so the listener works again after the
		// reload.
		assertEquals(asList(JOIN), player("fresh").getMessages());
		assertEquals(3, run("fresh /infos").size());
	}

	@Test
	public void infoLines() {
		List<String> infos = run("reader2 /infos");
		assertEquals(asList(ChatColor.GREEN + "Plugin version 0.7"), infos.subList(2, 3));
		assertEquals(Collections.emptyList(), run("reader2 /serversystem"));
		run("staff op");
		List<String> overview = run("staff /serversystem");
		assertEquals(9, overview.size());
		assertEquals(ChatColor.BLUE + "/cc" + ChatColor.DARK_BLUE + " || " + ChatColor.GRAY + "Ihr mit kannst du den Chat Leeren", overview.get(4));
		List<String> team = run("reader2 /team");
		assertEquals(asList(ChatColor.DARK_RED + "OWNER:" + ChatColor.WHITE + "DevExample", SystemData.infos), asList(team.get(1), team.get(6)));
		assertTrue(run("reader2 /vote").get(2).endsWith(" http://vote.example"));
	}

	@Test
	public void joinAndQuitMessages() {
		List<String> watcher = player("greeter").getMessages();
		// The joining player is already online when the join message is broadcast, so it gets it
		// first.
		assertEquals(JOIN, player("newcomer").getMessages().get(0));
		server.run("newcomer quit");
		assertEquals(asList(JOIN, QUIT), watcher.subList(watcher.size() - 2, watcher.size()));
	}
}
