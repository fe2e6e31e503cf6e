/*
 * Exercises the mod end to end through the host game: loading from fabric.mod.json, the compass
 * item and its resources, the search started by right-click, the list screen and radar, choosing a
 * row, the action-bar guidance, the end of a session, structure names, the demo in its own JVM and
 * the search log. Most tests build a fresh Partida, drive it with text commands and check the
 * printed frames, bar messages and item components. The world comes from stubs/mundo.txt, so the
 * counts and coordinates asserted here follow from that file.
 */
package com.galrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.levelgen.structure.Structure;

/** Un trabajo de la lista cada uno, por el anfitrión tal como junta el mod. */
class TrabajosTest {
	@Test
	void cargaDesdeFabricModJson() throws Exception {
		final Partida p = new Partida();
		assertTrue(p.inicio.contains("INFO galrelin - Brújula de Estructuras cargada!"));
		// Two server tick listeners and one disconnect listener come from the entrypoints; the
		// compass reaches slot 0 through the tools creative tab.
		assertEquals(2, ServerTickEvents.END_SERVER_TICK.oyentes().size());
		assertEquals(1, ServerPlayConnectionEvents.DISCONNECT.oyentes().size());
		assertTrue(p.juego.jugador.getInventory().getItem(0).is(ModItems.GALRELIN));
	}

	@Test
	void laBrujulaEsUnaPorPilaEpicaConNombreYModelo() throws Exception {
		assertEquals("galrelin:galrelin_estructuras", ModItems.GALRELIN.toString());
		assertEquals(1, ModItems.GALRELIN.maximo);
		assertEquals(Rarity.EPIC, ModItems.GALRELIN.rareza);
		// A fresh stack already carries a lodestone tracker with no target and tracked set to
		// false.
		assertEquals(new LodestoneTracker(Optional.empty(), false),
				new ItemStack(ModItems.GALRELIN).get(DataComponents.LODESTONE_TRACKER));
		assertTrue(recurso("/assets/galrelin/lang/en_us.json")
				.contains("\"item.galrelin.galrelin_estructuras\": \"Brújula de Estructuras\""));
		final String modelo = recurso("/assets/galrelin/items/galrelin_estructuras.json");
		// The item model reuses the vanilla compass with its lodestone target, which follows the
		// tracker on the stack.
		assertTrue(modelo.contains("\"minecraft:compass\"") && modelo.contains("\"target\": \"lodestone\""));
	}

	@Test
	void clicDerechoBuscaSoloLoPosibleYCerca() throws Exception {
		final Partida p = new Partida();
		// The search spreads over ticks, so right after usar the screen shows 0 of 7 types.
		assertTrue(p.jugar("usar", "ver").contains("Explorando el mundo… 0/7")); // el monumento no se busca
		final String fin = p.jugar("esperar 1", "ver");
		// One tick later it is done with 5 hits, one of them from another namespace.
		assertTrue(fin.contains("5 estructuras encontradas"));
		assertTrue(fin.contains("Torre Vieja (otromod)"));
		assertFalse(fin.contains("Fortaleza subterránea")); // más allá de 16 chunks
	}

	@Test
	void reusaCercaYBuscaDeNuevoLejosEnOtroNivelOConActualizar() throws Exception {
		final Partida p = new Partida();
		p.jugar("usar", "esperar 1");
		// 60,60 is close to the first search point, so usar shows the old 5 results without
		// searching again.
		assertTrue(p.jugar("ir 60 60", "usar", "ver").contains("5 estructuras encontradas"));
		// With the screen open, the click at 400,20 restarts the search from 0/7.
		assertTrue(p.jugar("clic 400 20", "ver").contains("Explorando el mundo… 0/7"));
		p.jugar("esperar 1");
		// 200,-60 is far enough away that usar starts a new search.
		assertTrue(p.jugar("ir 200 -60", "usar", "ver").contains("Explorando el mundo… 0/7"));
		p.jugar("esperar 1", "ir 190 -60");
		// A change of level searches anew even 10 blocks from the last point; the nether in this
		// world has nothing nearby.
		assertTrue(p.jugar("viajar the_nether", "usar", "ver").contains("No hay estructuras cerca"));
	}

	@Test
	void laListaOrdenaAgrupaDesplazaYElRadarSeOrienta() throws Exception {
		final Partida p = new Partida();
		// Three more types are placed around the player so the list and radar have entries in
		// several directions.
		p.jugar("estructura igloo plains", "en igloo 240 64 0", "estructura swamp_hut plains", "en swamp_hut 0 64 -240",
				"estructura desert_pyramid desert", "en desert_pyramid -200 64 -120", "usar", "esperar 1");
		final String v = p.jugar("ver");
		assertTrue(v.indexOf("Campamento abandonado") < v.indexOf("Aldea de llanura")
				&& v.indexOf("Aldea de llanura") < v.indexOf("Portal en ruinas"));
		assertTrue(v.contains("X 30   Z 25") && v.contains("40 m") && v.contains("<minecraft:campfire>"));
		// The desert village stays out of the list until the click at 300,20 switches variants to
		// all, which raises the count to 9.
		assertFalse(v.contains("Aldea del desierto"));
		// Columns in a frame line are x and y, so the radar's N label starts at 369,173 for yaw 0.
		assertTrue(v.contains(" 369  173  N") && v.contains("Alcance 250 m"));
		final String todas = p.jugar("clic 300 20", "ver");
		assertTrue(todas.contains("[Variantes: todas]") && todas.contains("Aldea del desierto"));
		assertTrue(todas.contains("9 estructuras encontradas"));
		// Scrolling down by one drops the first row, the camp; rueda 1 brings it back.
		assertFalse(p.jugar("rueda -1", "ver").contains("Campamento abandonado"));
		final String lejos = p.jugar("rueda 1", "ir 1300 0 180", "ver");
		// At yaw 180 the N label moves to 369,47, so the radar turns with the player; distances
		// over a thousand print with a dot, as 1.270 m.
		assertTrue(lejos.contains("1.270 m") && lejos.contains(" 369   47  N"));
	}

	@Test
	void elegirUnaFilaApuntaLaBrujula() throws Exception {
		final Partida p = new Partida();
		p.jugar("usar", "esperar 1");
		// The click at 100,50 lands on the first row, the abandoned camp.
		final String s = p.jugar("clic 100 50", "ver");
		assertTrue(s.contains("[barra] Brújula apuntando a: Campamento abandonado (bosque)"));
		assertTrue(s.contains("[sonido] minecraft:block.amethyst_block.chime"));
		assertTrue(s.contains("X 30   Z 25   ★ siguiendo") && s.contains("40 m de distancia"));
		final ItemStack brujula = p.juego.jugador.getItemInHand(InteractionHand.MAIN_HAND);
		assertEquals(new BlockPos(30, 72, 25), brujula.get(DataComponents.LODESTONE_TRACKER).target().get().pos());
		assertEquals("minecraft:abandoned_camp_forest", Rumbo.nombreSeguido(brujula));
		assertEquals("Rumbo: Campamento abandonado (bosque)",
				brujula.get(DataComponents.LORE).lines().get(0).getString());
		// Closing the screen and using the compass again reopens the list with the followed row
		// still marked.
		assertTrue(p.jugar("esc", "usar", "ver").contains("X 30   Z 25   ★ siguiendo"));
	}

	@Test
	void laBarraGuiaAlQueLlevaLaBrujula() throws Exception {
		final Partida p = new Partida();
		assertTrue(p.jugar("esperar 10").contains("[barra] Clic derecho para buscar estructuras"));
		// The click at 100,75 picks the second row, the plains village, and esc closes the screen.
		p.jugar("usar", "esperar 1", "clic 100 75", "esc");
		assertTrue(p.jugar("esperar 10").contains("[barra] ←  Aldea de llanura · 127 m"));
		// The arrow is relative to facing: the same village shows ← at yaw 0 and → after turning
		// to 170.
		assertTrue(p.jugar("ir 0 0 170", "esperar 10").contains("[barra] →  Aldea de llanura · 127 m"));
		assertTrue(p.jugar("ir 110 -30", "esperar 10").contains("[barra] ¡Estás en Aldea de llanura!"));
		assertTrue(p.jugar("viajar the_nether", "esperar 10").contains("[barra] Esa estructura está en otra dimensión"));
	}

	@Test
	void cambiarDeNivelOSalirTerminaLaSesion() throws Exception {
		final Partida p = new Partida();
		assertTrue(p.jugar("usar", "viajar the_nether", "esperar 1", "ver").contains("No hay estructuras cerca"));
		assertNull(Buscador.sesion(p.juego.jugador));
		p.jugar("viajar overworld", "usar", "esperar 1");
		assertNotNull(Buscador.sesion(p.juego.jugador));
		p.juego.terminar();
		assertNull(Buscador.sesion(p.juego.jugador));
	}

	@Test
	void nombresDeEstructuras() {
		// Known ids get a Spanish name with the biome in parentheses, and other namespaces get the
		// title-cased path plus the namespace. A bare path gets title case alone. Of the familia
		// cases here, only the vanilla village loses its suffix.
		assertEquals("Aldea de llanura", Estructuras.nombre("minecraft:village_plains"));
		assertEquals("Campamento abandonado (cerezal)", Estructuras.nombre("minecraft:abandoned_camp_cherry_grove"));
		assertEquals("Torre Vieja (otromod)", Estructuras.nombre("otromod:torre_vieja"));
		assertEquals("Ciudad Hundida", Estructuras.nombre("ciudad_hundida"));
		assertEquals("minecraft:village", Estructuras.familia("minecraft:village_snowy"));
		assertEquals("otromod:shipwreck", Estructuras.familia("otromod:shipwreck"));
		assertEquals("minecraft:igloo", Estructuras.familia("minecraft:igloo"));
	}

	@Test
	void laDemoBuscaEligeFotografiaYSeDetiene() throws Exception {
		// Runs the real main in a child JVM with galrelin.demo set, so terminar keeps ticking
		// until the client stops; stderr is merged into the captured text.
		final Process demo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dgalrelin.demo=true",
				"-cp", System.getProperty("java.class.path"), "juego.Juego", "stubs/mundo.txt")
				.redirectErrorStream(true).start();
		final String s = new String(demo.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, demo.waitFor());
		assertTrue(s.contains("[demo] otromod:torre_vieja -> BlockPos[x=40, y=80, z=180]"));
		assertTrue(s.contains("[demo] elegida Entrada[id=minecraft:abandoned_camp_forest"));
		assertTrue(s.contains("[barra] Brújula apuntando a: Campamento abandonado (bosque)"));
		// split with limit −1 keeps trailing empty parts, so the part count minus one is the
		// number of [captura] marks, 3.
		assertEquals(3, s.split("\\[captura\\]", -1).length - 1);
		assertTrue(s.contains("[captura]\n  38   17  <galrelin:galrelin_estructuras>"));
		// The last capture holds an empty frame and comes just before the stop.
		assertTrue(s.endsWith("[captura]\n\n[detenido]\n"));
	}

	@Test
	void registraLasBusquedasLentasYLasTerminadas() throws Exception {
		final Partida p = new Partida();
		// Every equals call on this holder sleeps 100 ms and answers false, so any search that
		// compares against it is slowed. Here village_plains is expected in the slow log.
		final Holder<Structure> lento = new Holder<>() {
			@Override
			public Structure value() {
				return null;
			}

			@Override
			public boolean equals(final Object otro) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				return false;
			}
		};
		p.juego.jugador.level().enPie.add(new ServerLevel.EnPie(lento, BlockPos.ZERO));
		final String s = p.jugar("usar", "esperar 7");
		// Only the prefixes are checked, because the logged times vary from run to run.
		assertTrue(s.contains("Búsqueda lenta: minecraft:village_plains tardó "));
		assertTrue(s.contains("Búsqueda terminada: 6 estructuras encontradas de 7 tipos en "));
	}

	private static String recurso(final String ruta) throws Exception {
		return new String(TrabajosTest.class.getResourceAsStream(ruta).readAllBytes(), StandardCharsets.UTF_8);
	}
}
