/*
 * Runs the plug-in inside the Server from org.bukkit and checks, line by line, the text it prints.
 * Before every test, start builds a new server, which loads the compiled classes and enables the
 * plug-in, and then has Steve and Alex join with only Steve made op. The run helper feeds console
 * lines in order and returns only the lines printed while they ran, so earlier setup output never
 * leaks into an expectation. Commands, item gifts, slot changes and clicks all go through
 * Server.run, and every effect comes back as a string in server.out.
 */
package me.main.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest
{
	/**
	 * Replaced before each test, so no player, item or printed line carries over between tests.
	 */
	Server server;

	@BeforeEach
	void start() throws Exception
	{
		// The constructor reads plugin.yml from this folder, creates the plug-in class it names
		// and calls onEnable, which is where the first printed line comes from.
		server = new Server(new File("target/classes"));
		// Join order sets positions: Steve spawns at x 0.5 and Alex at 4*1+0.5 = 4.5. Only Steve
		// is op, and op alone decides every permission check, so Alex is refused everywhere.
		run("join Steve", "join Alex", "op Steve");
	}

	/**
	 * Returns the output of just these lines, in the order they were printed.
	 */
	List<String> run(String... lines) throws Exception
	{
		// The mark is taken before running, so the slice below skips setup lines such as the
		// health line printed by setHealth in the first test.
		int from = server.out.size();
		for (String line : lines)
		{
			server.run(line);
		}
		// subList is a live view of out, so it is copied; otherwise later prints would change a
		// list that a test still holds.
		return new ArrayList<>(server.out.subList(from, server.out.size()));
	}

	@Test
	void enablesHealsThroughPluginYmlAndDisables() throws Exception
	{
		// Index 0 works because join and op print nothing.
		assertEquals("[Main] has been enabled!", server.out.get(0));
		server.getPlayer("Alex").setHealth(5);
		List<String> healed = List.of("Alex health 20.0", "Alex hears §bYou have been healed!");
		assertEquals(healed, run("Steve /heal Alex"));
		// /h must reach the same handling as /heal, found by command name or by an aliases entry
		// that Server reads from plugin.yml.
		assertEquals(healed, run("Steve /h Alex"));
		server.stop();
		// stop only calls onDisable, so its message is the last line printed.
		assertEquals("[Main] has been disabled", server.out.get(server.out.size() - 1));
	}

	@Test
	void tpMovesToTheTarget() throws Exception
	{
		// The target spot 4.5,64.0,0.5 is exactly where Alex joined as the second player.
		assertEquals(List.of("Steve teleported to 4.5,64.0,0.5", "Steve hears §bWhoosh!", "Steve food 20"), run("Steve /tp Alex"));
	}

	@Test
	void itemCommandsGiveTheirItems() throws Exception
	{
		// Each item lands in the first empty slot, so the five commands fill slots 0 to 4 in
		// order.
		assertEquals(List.of("Steve receives DIAMOND_HOE name §bPEACEKEEPER lore [§5Rarity:§6§lLEGENDARY] in slot 0", "Steve hears §bCold to the core.",
			"Steve receives WOOD_HOE name §cCHOAS lore [§5Rarity:§6§lLEGENDARY] in slot 1", "Steve hears §6Fire shall rule.",
			"Steve receives FEATHER name §4Rocket Jump lore [§5Rarity:§aRARE] in slot 2", "Steve hears §4Time to fly.",
			"Steve receives STONE_HOE name §3ULTA§5MATRA§4IX lore [§kRarity:§kRARE] in slot 3", "Steve hears §6Forged in the first star.",
			"Steve receives DIAMOND_SWORD name §4THE§3SWORD§1OF§5LEGENDS lore [§5Rarity:§aSEMI-RARE] enchantments {DAMAGE_ALL=10, DURABILITY=10, FIRE_ASPECT=10, KNOCKBACK=10} in slot 4",
			"Steve hears §6Forged in the first dark hole."),
			run("Steve /is", "Steve /fs", "Steve /rj", "Steve /us", "Steve /blade"));
	}

	@Test
	void commandMistakesAreAnswered() throws Exception
	{
		assertEquals(List.of("Steve hears §cNot enough arguments!", "Steve hears §aPlayer is not online!", "Steve hears §cNot enough arguments!", "Steve hears §aPlayer is not online!"),
			run("Steve /heal", "Steve /heal Nobody", "Steve /tp", "Steve /tp Nobody"));
		String denied = "Alex hears §cYou do not have permission to do this!";
		// The fourth refusal, from /fs, is expected without a colour code, unlike the other six.
		assertEquals(List.of(denied, denied, denied, "Alex hears You do not have permission to do this!", denied, denied, denied),
			run("Alex /heal Steve", "Alex /tp Steve", "Alex /is", "Alex /fs", "Alex /rj", "Alex /us", "Alex /blade"));
		int before = server.out.size();
		// An anonymous sender is not a Player; the unchanged output size shows the plug-in prints
		// nothing for it.
		server.plugin.onCommand(new CommandSender() {}, new Command("heal"), "heal", new String[] {"Steve"});
		assertEquals(before, server.out.size());
	}

	@Test
	void peacekeeperExplodesAndBuffs() throws Exception
	{
		run("Steve /is");
		// The spot 0.0,63.0,2.0 comes from the target-block trace: from eye height 65.62 the line
		// drops about 0.707 per unit and reaches y below 64 near distance 2.3, at z about 2.1,
		// which is block 0,63,2.
		assertEquals(List.of("explosion at 0.0,63.0,2.0 power 5.0 fire false", "Steve launches Snowball", "Steve effect NIGHT_VISION 3000 0", "Steve effect REGENERATION 3000 15",
			"Steve effect HEAL 3000 15", "Steve effect HEALTH_BOOST 3000 10", "Steve effect SPEED 3000 1", "Steve effect WEAKNESS 3000 1"),
			run("Steve click RIGHT_CLICK_AIR"));
	}

	@Test
	void choasStopsFiresAndBuffs() throws Exception
	{
		// /is fills slot 0 first, so slot 1 holds the CHOAS hoe given by /fs.
		run("Steve /is", "Steve /fs", "Steve slot 1");
		assertEquals(List.of("Steve velocity 0.0,0.0,0.0", "Steve launches Fireball", "explosion at 0.0,63.0,2.0 power 7.0 fire true", "Steve effect FAST_DIGGING 3000 1",
			"Steve effect ABSORPTION 3000 1", "Steve effect INCREASE_DAMAGE 3000 3", "Steve effect SPEED 3000 1", "Steve effect HEAL 3000 15", "Steve effect WEAKNESS 3000 1",
			"Steve effect HEALTH_BOOST 3000 10"),
			run("Steve click RIGHT_CLICK_BLOCK"));
	}

	@Test
	void rocketJumpLifts() throws Exception
	{
		run("Steve /rj");
		assertEquals(List.of("Steve velocity 0.0,0.45,0.0", "Steve launches Snowball", "Steve effect REGENERATION 500 5", "Steve effect HEAL 350 5"),
			run("Steve click RIGHT_CLICK_AIR"));
	}

	@Test
	void ultamatraixActsOnRightClickOnly() throws Exception
	{
		run("Steve /us");
		// The left click prints nothing; every expected line comes from the right click.
		assertEquals(List.of("Steve launches Snowball", "Steve launches Egg", "Steve launches Fireball", "lightning at 0.0,63.0,2.0", "explosion at 0.0,63.0,2.0 power 12.0 fire true",
			"Steve effect FAST_DIGGING 3000 1", "Steve effect ABSORPTION 3000 1", "Steve effect INCREASE_DAMAGE 3000 3", "Steve effect SPEED 3000 1", "Steve effect HEAL 3000 25",
			"Steve effect NIGHT_VISION 3000 0", "Steve effect REGENERATION 3000 30", "Steve effect HEALTH_BOOST 3000 75"),
			run("Steve click LEFT_CLICK_AIR", "Steve click RIGHT_CLICK_AIR"));
	}

	@Test
	void bladeShootsAnArrow() throws Exception
	{
		run("Steve /blade");
		assertEquals(List.of("Steve launches Arrow"), run("Steve click RIGHT_CLICK_AIR"));
	}

	@Test
	void shearsDropTheBlockInSight() throws Exception
	{
		// Server turns & into §, so this lore matches what the plug-in compares against.
		run("Steve give SHEARS &5Rarity:&c&eULTIMATE");
		assertEquals(List.of("falling block STONE data 0 at 0.0,63.0,2.0", "block 0,63,2 set to AIR"),
			run("Steve click LEFT_CLICK_AIR", "Steve click RIGHT_CLICK_AIR"));
	}

	@Test
	void goldHoeStrikesLightning() throws Exception
	{
		run("Steve give GOLD_HOE &5Rarity:&c&cULTIMATE");
		assertEquals(List.of("lightning at 0.0,63.0,2.0"), run("Steve click RIGHT_CLICK_BLOCK"));
	}

	@Test
	void leftClicksEmptyHandsAndOtherLoreDoNothing() throws Exception
	{
		// This fills slots 0 to 8 and leaves slot 9 empty. Slots 0 to 4 get left clicks, while 5
		// to 9 get right clicks on items with a wrong material or lore, such as shears with the
		// gold hoe's lore in slot 7 and no item at all in slot 9.
		run("Steve /is", "Steve /fs", "Steve /rj", "Steve /blade", "Steve give GOLD_HOE &5Rarity:&c&cULTIMATE", "Steve give DIAMOND_HOE", "Steve give DIAMOND_HOE &5Other",
			"Steve give SHEARS &5Rarity:&c&cULTIMATE", "Steve give GOLD_HOE &5Rarity:&c&eULTIMATE");
		for (int slot = 0; slot < 10; slot++)
		{
			assertEquals(List.of(), run("Steve slot " + slot, "Steve click " + (slot < 5 ? "LEFT_CLICK_AIR" : "RIGHT_CLICK_AIR")));
		}
	}

	@Test
	void itemsWithoutPermissionAreRefused() throws Exception
	{
		// These items are given directly with the right lore, so Alex holds them even though the
		// item commands would refuse him.
		run("Alex give DIAMOND_HOE &5Rarity:&6&lLEGENDARY", "Alex give WOOD_HOE &5Rarity:&6&lLEGENDARY", "Alex give FEATHER &5Rarity:&aRARE", "Alex give STONE_HOE &kRarity:&kRARE",
			"Alex give DIAMOND_SWORD &5Rarity:&aSEMI-RARE");
		for (int slot = 0; slot < 5; slot++)
		{
			assertEquals(List.of("Alex hears §cYou do not have permission to use this!"), run("Alex slot " + slot, "Alex click RIGHT_CLICK_AIR"));
		}
	}
}
