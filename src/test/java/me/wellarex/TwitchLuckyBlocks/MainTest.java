/*
 * Drives the plug-in end to end. Each test builds a new Server, whose constructor loads plugin.yml
 * and enables the plug-in class it names, then feeds it typed commands, block placements, breaks
 * and scheduler ticks. Results are read from the plug-in's own fields (actions, blocks, inside,
 * acts), from the world's entity list and blocks, and from the text that the world, blocks and
 * players print. start() routes that text into an in-memory buffer and deletes the saved config
 * first, so each test writes it afresh.
 */
package me.wellarex.TwitchLuckyBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {

	/**
	 * Holds everything printed during one test, so asserts can search or count the lines the world
	 * and players log.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so stop() can put the real console back after each test.
	 */
	final PrintStream console = System.out;
	Server server;
	Main main;
	Location centre;
	List<Entity> entities;

	@Before
	public void start() throws Exception {
		// saveDefaultConfig copies only when no file exists, so a leftover file would let the
		// first test pass without a fresh copy.
		Files.deleteIfExists(Paths.get("plugins/TwitchLuckyBlocks/config.yml"));
		// Autoflush is on, and UTF-8 matches the out.toString("UTF-8") calls, which keeps the §
		// colour codes intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The constructor sets Bukkit.server, reads plugin.yml and calls onEnable, so every test
		// starts with a newly enabled plug-in.
		server = new Server();
		main = (Main) server.plugin;
		// The middle of block 0 1 0, one above the stone floor at Y 0.
		centre = new Location(server.world, 0.5, 1.5, 0.5);
		// This is the world's own list, not a copy, so clearing it later also empties the world.
		entities = server.world.entities;
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	Material type(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z).getType();
	}

	@Test
	public void enableWritesTheConfigAndRegistersTheOutcomes() throws Exception {
		assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(Paths.get("plugins/TwitchLuckyBlocks/config.yml")));
		// assertEquals on lists also checks the order in which the outcomes were registered.
		assertEquals(Arrays.asList("KillerWarden", "Slayer", "Hoarde", "Diamonds", "DiamondPillar", "EmberWardensBeacon", "Wither", "Bits", "TNTOutburst", "InstantDeath", "Void"), main.actions);
	}

	@Test
	public void tlbGivesLuckyBlocksOnlyToPermittedPlayers() {
		Player guest = new Player("Guest", false, centre);
		// The guest is not an operator, so hasPermission is false and it gets nothing.
		server.command(guest, "/tlb");
		// Neither the two-argument nor the non-numeric form adds a stack, because only the next
		// two commands account for the two items asserted below.
		server.command(server.player, "/tlb 1 2");
		server.command(server.player, "/tlb abc");
		server.command(server.player, "/tlb");
		server.command(server.player, "/tlb 3");
		List<ItemStack> items = server.player.getInventory().items;
		assertTrue(guest.getInventory().items.isEmpty() && items.size() == 2);
		assertTrue(items.get(0).amount == 1 && items.get(1).amount == 3);
		assertEquals("§5§lTwitch §b§lLucky Block", items.get(1).getItemMeta().getDisplayName());
	}

	@Test
	public void placingALuckyBlockRegistersItAndItsStand() throws Exception {
		server.command(server.player, "/tlb");
		// The one-item lucky stack is used up by the first place, so this plain glass is in hand
		// for the place at 1 1 0, which must not register.
		server.player.getInventory().addItem(new ItemStack(Material.STAINED_GLASS, 1, (short) 10));
		server.place(0, 1, 0);
		server.place(1, 1, 0);
		assertEquals(Arrays.asList(new Location(server.world, 0, 1, 0)), main.blocks);
		assertEquals(main.inside, entities);
		ArmorStand stand = main.inside.get(0);
		assertEquals(-0.2, stand.getLocation().getY(), 1e-9);
		assertTrue(!stand.visible && !stand.gravity && !stand.collidable && stand.invulnerable);
		assertTrue(stand.equipment.helmet.getType() == Material.STAINED_CLAY && stand.equipment.helmet.durability == 2);
	}

	@Test
	public void placedLuckyBlocksGlowEverySixtyTicks() throws Exception {
		server.command(server.player, "/tlb");
		server.place(0, 1, 0);
		// Splitting into three pieces means the particle line appeared exactly twice in 120 ticks.
		server.scheduler.run(120);
		assertEquals(3, out.toString("UTF-8").split("particles 20 END_ROD at 0.5 1.5 0.5").length);
	}

	@Test
	public void breakingALuckyBlockRemovesItAndFiresAnOutcomeAfter45Ticks() throws Exception {
		server.command(server.player, "/tlb 2");
		server.place(0, 1, 0);
		server.place(2, 1, 0);
		// With Wither as the only listed outcome, the test knows what the breaks below must spawn.
		main.actions.clear();
		main.actions.add("Wither");
		// This block has the same type and data but was never placed from a lucky stack, so
		// breaking it must do nothing.
		server.world.getBlockAt(4, 1, 0).set(Material.STAINED_GLASS, (byte) 10);
		server.breakBlock(4, 1, 0);
		server.breakBlock(0, 1, 0);
		// Two pieces means exactly one PORTAL line, from the break at 0 1 0 only.
		assertEquals(2, out.toString("UTF-8").split("PORTAL").length);
		assertTrue(out.toString("UTF-8").contains("particles 500 PORTAL at 0.5 1.5 0.5"));
		assertEquals(Arrays.asList(new Location(server.world, 2, 1, 0)), main.blocks);
		assertEquals(2.5, main.inside.get(0).getLocation().getX(), 0);
		assertEquals(main.inside, entities);
		assertEquals(Material.AIR, type(0, 1, 0));
		server.breakBlock(2, 1, 0);
		// Both breaks happened at tick 0, so by tick 44 both stands are gone but neither outcome
		// has fired.
		server.scheduler.run(44);
		assertTrue(main.inside.isEmpty() && entities.isEmpty());
		// Tick 45 fires both outcomes in break order. Index 0 is the one for 0 1 0 at centre, and
		// index 1 is a wither.
		server.scheduler.run(1);
		assertEquals(EntityType.WITHER, entities.get(1).type);
		assertEquals(centre, entities.get(0).getLocation());
	}

	@Test
	public void outcomesThatSpawn() {
		// acts.action runs an outcome at once, with no block and no 45-tick delay.
		main.acts.action(centre, server.player, "KillerWarden");
		LivingEntity warden = (LivingEntity) entities.get(0);
		assertTrue(warden.customNameVisible && warden.effects.get(0).amplifier == 2);
		assertEquals("§cWarden Killer{PROTECTION_ENVIRONMENTAL=5}", warden.customName + warden.equipment.boots.getItemMeta().enchants);
		assertEquals("{DAMAGE_ALL=5}", warden.equipment.itemInMainHand.getItemMeta().enchants.toString());
		assertEquals(0, warden.equipment.helmetDropChance + warden.equipment.itemInMainHandDropChance, 0);

		main.acts.action(centre, server.player, "Slayer");
		Item sword = (Item) entities.get(1);
		assertEquals("§c§lSlayer{DAMAGE_ALL=5, KNOCKBACK=2, LOOT_BONUS_MOBS=2, FIRE_ASPECT=1}", sword.item.getItemMeta().getDisplayName() + sword.item.getItemMeta().enchants);
		assertTrue(sword.glowing && !sword.gravity && sword.velocity.y == 0);

		main.acts.action(centre, server.player, "Hoarde");
		main.acts.action(centre, server.player, "Wither");
		main.acts.action(centre, server.player, "TNTOutburst");
		// Indices count spawns in call order: the warden at 0, the sword at 1, then a zombie at
		// 22, the wither at 23 and nine TNT at 24 to 32.
		assertEquals(EntityType.ZOMBIE, entities.get(22).type);
		assertEquals(1, ((LivingEntity) entities.get(22)).effects.get(0).amplifier);
		assertEquals(18000, server.world.time);
		assertEquals(EntityType.WITHER, entities.get(23).type);
		assertEquals(20 + 60, ((TNTPrimed) entities.get(24)).fuseTicks + ((TNTPrimed) entities.get(32)).fuseTicks);
		assertEquals(9, entities.subList(24, 33).stream().map(Entity::getLocation).distinct().count());
		assertEquals(new Location(server.world, 0.5, 2.5, 0.5), entities.get(24).getLocation());

		// This also empties the world's list, so only the diamond drops remain.
		entities.clear();
		// Thirty runs make it very likely that the random drops land on every side of the centre.
		for(int i = 0; i < 30; i++) {
			main.acts.action(centre, server.player, "Diamonds");
		}
		Set<Double> sides = new HashSet<>();
		for(Entity drop : entities) {
			double x = drop.getLocation().getX() - 0.5, z = drop.getLocation().getZ() - 0.5;
			assertTrue(((Item) drop).item.getType() == Material.DIAMOND && Math.abs(x) <= 5 && Math.abs(z) <= 5);
			// x signs go in as ±1 and z signs as ±2, so one set records both axes. A zero sign
			// adds 0, which no check needs.
			sides.addAll(Arrays.asList(Math.signum(x), 2 * Math.signum(z)));
		}
		assertTrue(sides.containsAll(Arrays.asList(-1.0, 1.0, -2.0, 2.0)));
	}

	@Test
	public void outcomesOnBlocksAndPlayers() {
		main.acts.action(centre, server.player, "DiamondPillar");
		main.acts.action(new Location(server.world, 3.5, 1.5, 0.5), server.player, "EmberWardensBeacon");
		assertTrue(type(0, 1, 0) == Material.AIR && type(3, 1, 0) == Material.AIR);
		// The beacon only appears once a tick has passed, and until then both blocks are air.
		server.scheduler.run(1);
		assertEquals(Material.BEACON, type(3, 1, 0));
		int height = 0;
		// Counts diamond ore upward from Y 1. The pillar must be at most seven high and topped by
		// air.
		while(type(0, 1 + height, 0) == Material.DIAMOND_ORE) {
			height++;
		}
		assertTrue(height <= 7 && type(0, 1 + height, 0) == Material.AIR);

		main.acts.action(centre, server.player, "Bits");
		// The inventory is empty in this test, so the first stack is the one Bits gave.
		ItemStack bits = server.player.getInventory().items.get(0);
		assertEquals("EMERALD §5BITS", bits.getType() + " " + bits.getItemMeta().getDisplayName());
		assertTrue(bits.amount == 1 || bits.amount == 2);

		main.acts.action(centre, server.player, "Void");
		for(int i = 0; i < 18; i++) {
			// For i from 0 to 17, x = i % 3 - 1 and z = i / 3 % 3 - 1 sweep a 3 by 3 square, and y
			// = i / 9 gives layers 0 and 1. For example, i = 13 gives 0 1 0.
			assertEquals(Material.AIR, type(i % 3 - 1, i / 9, i / 3 % 3 - 1));
		}
		// Stone two blocks out shows the cleared square stops at one block from the centre.
		assertEquals(Material.STONE, type(2, 0, 0));

		main.acts.action(centre, server.player, "InstantDeath");
		assertEquals(0, server.player.health, 0);
	}

}
