/*
 * Tests two Rumbo rules directly. flecha must pick one of eight arrows from a direction and a yaw,
 * also across the ±180 seam. elegir must aim only at a structure the search reported, and must
 * reach the compass wherever it sits in the inventory.
 */
package com.galrelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Las reglas bajo los trabajos. */
class ReglasTest {
	private static final String[] FLECHAS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

	@Test
	void laFlechaCaeEnSuSectorAunPasandoLos180() {
		for (int i = 0; i < 8; i++) {
			// Each angle lies 10 degrees into sector i, so with yaw 0 it must give FLECHAS[i]; for
			// example i = 2 is 100 degrees and expects →.
			final double a = Math.toRadians(i * 45 + 10);
			assertEquals(FLECHAS[i], Rumbo.flecha(-Math.sin(a), Math.cos(a), 0));
		}
		// −175 is 15 degrees from yaw 170 across the seam, giving ↑, and 185 degrees from yaw 10,
		// giving ↓.
		final double a = Math.toRadians(-175);
		assertEquals("↑", Rumbo.flecha(-Math.sin(a), Math.cos(a), 170));
		assertEquals("↓", Rumbo.flecha(-Math.sin(a), Math.cos(a), 10));
	}

	@Test
	void elegirPideLoRepartidoYLaBrujulaEsteDondeEste() throws Exception {
		final Partida p = new Partida();
		// usar and one tick run the search, so the session holds the results that elegir checks
		// choices against.
		p.jugar("usar", "esperar 1");
		final ServerPlayer jugador = p.juego.jugador;
		final ItemStack brujula = jugador.getItemInHand(InteractionHand.MAIN_HAND);
		Rumbo.elegir(jugador, "minecraft:stronghold", new BlockPos(400, 20, 400));
		// Neither choice matches a reported result: the stronghold is not among them, and the camp
		// was found at 30,72,25, one block off.
		Rumbo.elegir(jugador, "minecraft:abandoned_camp_forest", new BlockPos(31, 72, 25));
		assertTrue(brujula.get(DataComponents.LODESTONE_TRACKER).target().isEmpty());

		jugador.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		Rumbo.elegir(jugador, "minecraft:abandoned_camp_forest", new BlockPos(30, 72, 25));
		assertTrue(brujula.get(DataComponents.LODESTONE_TRACKER).target().isEmpty());

		// Once the same stack is back in slot 20, a valid choice reaches it even outside the hand.
		jugador.getInventory().setItem(20, brujula);
		Rumbo.elegir(jugador, "minecraft:abandoned_camp_forest", new BlockPos(30, 72, 25));
		assertEquals(new BlockPos(30, 72, 25), brujula.get(DataComponents.LODESTONE_TRACKER).target().get().pos());
	}
}
