package me.obmelio.fon;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest
{
	private static final String ENABLED = "alice: §4[FON]§a Enabled\n";

	/** Plays the lines on the stand-in server, which loads the plug-in from target/classes; returns what was sent. */
	private static String play(String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server("target/classes", new PrintStream(out, true, "UTF-8"));
		for (String line : lines)
		{
			// Splits on single spaces, so scripts must not hold double spaces; the first word
			// names the sender.
			server.play(line.split(" "));
		}
		return out.toString("UTF-8");
	}

	private static String mined(String miner, String ore)
	{
		return "alice: §4[FON] §9" + miner + "§f mined " + ore + "\n";
	}

	@Test
	public void oreBreakReachesSwitchedOnPlayersAndTheMinerOnly() throws Exception
	{
		// Only alice switched on, so both breaks, bob's and her own, are reported to her alone.
		assertEquals(ENABLED + mined("bob", "an §7Iron Ore") + mined("alice", "a §8Coal Ore"),
			play("alice joins fon.use", "bob joins fon.use", "alice /fon", "bob breaks IRON_ORE", "alice breaks COAL_ORE"));
	}

	@Test
	public void secondFonSwitchesOff() throws Exception
	{
		assertEquals(ENABLED + "alice: §4[FON]§c Disabled\n", play("alice joins fon.use", "alice /fon", "alice /fon", "alice breaks COAL_ORE"));
	}

	@Test
	public void consoleIsTurnedAway() throws Exception
	{
		assertEquals("console: [FON] Only available to players\n", play("console /fon"));
	}

	@Test
	public void playerWithoutPermissionIsDeniedAndStaysOff() throws Exception
	{
		// The denied /fon leaves bob off, so rejoining with fon.use still gives no ore report.
		assertEquals("bob: §4[FON]§c Access denied\n", play("bob joins", "bob /fon", "bob joins fon.use", "bob breaks COAL_ORE"));
	}

	@Test
	public void switchedOnPlayerHearsNothingUntilPermissionReturns() throws Exception
	{
		// alice's switch survives rejoining: without the permission she misses the diamond, and
		// once it returns she hears the lapis with no second /fon.
		assertEquals(ENABLED + mined("bob", "a §1Lapis Ore"),
			play("alice joins fon.use", "alice /fon", "alice joins", "bob joins", "bob breaks DIAMOND_ORE", "alice joins fon.use", "bob breaks LAPIS_ORE"));
	}

	@Test
	public void eachOreHasItsOwnTextAndStoneNone() throws Exception
	{
		// Both redstone materials give the same text, and STONE gives nothing.
		assertEquals(ENABLED + mined("bob", "a §6Gold Ore") + mined("bob", "a §bDiamond Ore") + mined("bob", "an §aEmerald Ore") + mined("bob", "a §cRedstone Ore")
			+ mined("bob", "a §cRedstone Ore") + mined("bob", "a §fQuartz Ore") + mined("bob", "a §1Lapis Ore"),
			play("alice joins fon.use", "alice /fon", "bob joins", "bob breaks GOLD_ORE", "bob breaks DIAMOND_ORE", "bob breaks EMERALD_ORE",
				"bob breaks REDSTONE_ORE", "bob breaks GLOWING_REDSTONE_ORE", "bob breaks QUARTZ_ORE", "bob breaks LAPIS_ORE", "bob breaks STONE"));
	}
}
