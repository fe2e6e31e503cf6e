/*
 * Drives a one-shot test run from the end-of-tick hook using a static step counter. Once the first
 * listed player has more than 60 ticks, it puts the item in their hand and forces a search. It
 * logs the results when the session ends, and after another 100 server ticks it passes the find
 * nearest to the player's current position to Rumbo.elegir.
 */
package com.galrelin;

import java.util.Comparator;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/**
 * Demo para pruebas (-Dgalrelin.demo). Da la brújula al primer jugador, busca,
 * espera y elige la estructura más cercana. Todo queda en el log.
 */
final class Demo {
	/**
	 * 0 waits to start, 1 waits for the search, 2 waits before choosing, and 3 does nothing, so
	 * the sequence runs once per server start.
	 */
	private static int paso;
	private static int desde;

	private Demo() {}

	static void register() {
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (server.getPlayerList().getPlayers().isEmpty()) return;
			final var jugador = server.getPlayerList().getPlayers().get(0);
			final int t = server.getTickCount();

			switch (paso) {
				case 0 -> {
					if (jugador.tickCount > 60) {
						jugador.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GALRELIN));
						Galrelin.LOGGER.info("[demo] busco estructuras desde {}", jugador.blockPosition());
						Buscador.abrir(jugador, true);
						paso = 1;
					}
				}
				case 1 -> {
					final var s = Buscador.sesion(jugador);
					if (s != null && s.terminada()) {
						for (Buscador.Entrada e : s.hallados())
							Galrelin.LOGGER.info("[demo] {} -> {}", e.id(), e.pos());
						desde = t;
						paso = 2;
					}
				}
				case 2 -> {
					if (t - desde > 100) {
						final var s = Buscador.sesion(jugador);
						Buscador.Entrada cercana = s.hallados().stream()
								.min(Comparator.comparingDouble(e -> e.pos().distSqr(jugador.blockPosition())))
								.orElse(null);
						if (cercana != null) {
							Rumbo.elegir(jugador, cercana.id(), cercana.pos());
							Galrelin.LOGGER.info("[demo] elegida {}", cercana);
						}
						paso = 3;
					}
				}
				default -> {
				}
			}
		});
	}
}
