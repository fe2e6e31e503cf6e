/*
 * Runs per-player structure searches on the server. A session is built from the structure types
 * whose biome lists overlap the level's possible biomes. The end-of-tick hook then works through
 * those types one at a time under a time budget. Sessions live in a UUID-keyed map shared by
 * abrir, tick and the disconnect hook, and a finished session stays there so a later abrir can
 * resend it. Each entry found, each progress count and each finish goes to the player as a
 * ResultadoPayload as soon as it is known. register must run once at startup, and tick only has
 * work after abrir has stored a session.
 */
package com.galrelin;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Motor de búsqueda. Funciona solo en el servidor:
 *
 * 1. Junta los tipos de estructura que la fuente de biomas de este nivel
 *    PUEDE generar.
 * 2. Los busca de a uno por vez en cada tick, con un tiempo límite por tick.
 * 3. Cada resultado va directo a su jugador apenas se calcula.
 * 4. No guarda nada al reiniciar: las sesiones viven solo en memoria.
 * 5. Si el jugador se movió poquito, reusa el resultado anterior.
 */
public final class Buscador {
	/**
	 * Search radius handed unchanged to findNearestMapStructure for every structure type.
	 */
	public static final int RADIO = 16;
	/**
	 * Checked only after each structure finishes, so a tick always runs at least one search, and
	 * one slow search can overrun the budget.
	 */
	private static final long PRESUPUESTO = 12_000_000; // ns de busqueda por tick, ~12 ms
	/**
	 * Horizontal block distance under which abrir reuses the previous session, with height
	 * ignored. A move of 60 X and 70 Z gives a hypot of about 92.2, so the old results stay; 70
	 * and 70 gives about 99, so the search starts over.
	 */
	private static final double REUSO = 96;

	private Buscador() {}

	public record Entrada(String id, BlockPos pos) {}

	public static final class Sesion {
		final ServerLevel nivel;
		final BlockPos origen;
		/**
		 * Pending types, polled from the front by tick; an empty queue means the session is
		 * finished.
		 */
		final ArrayDeque<Holder.Reference<Structure>> cola = new ArrayDeque<>();
		final List<Entrada> hallados = new ArrayList<>();
		/**
		 * Fixed at construction, so it keeps counting every matching type after the queue drains.
		 */
		final int total;
		/**
		 * Number of types polled so far, found or not; sent as the PROGRESO count.
		 */
		int hechos;
		/** Marcas para el log de tiempos */
		long inicio = System.nanoTime();
		/**
		 * Stays -1 until tick sees the queue empty.
		 */
		long duracionMs = -1;

		Sesion(final ServerLevel nivel, final BlockPos origen) {
			this.nivel = nivel;
			this.origen = origen;
			final Set<Holder<Biome>> biomas = nivel.getChunkSource().getGenerator()
					.getBiomeSource().possibleBiomes();
			nivel.registryAccess().lookupOrThrow(Registries.STRUCTURE).listElements()
					.forEach(estructura -> {
						for (Holder<Biome> bioma : biomas)
							if (estructura.value().biomes().contains(bioma)) {
								cola.add(estructura);
								// Stops at the first overlapping biome, so a structure is queued
								// once even if several of its biomes are possible.
								break;
							}
					});
			this.total = cola.size();
		}

		boolean terminada() {
			return cola.isEmpty();
		}

		public List<Entrada> hallados() {
			return hallados;
		}

		/**
		 * Linear scan; both id and position must match.
		 */
		public boolean contiene(final String id, final BlockPos pos) {
			for (Entrada e : hallados) if (e.id().equals(id) && e.pos().equals(pos)) return true;
			return false;
		}
	}

	/**
	 * One session per player; a finished session is kept until abrir replaces it or the player
	 * disconnects.
	 */
	private static final Map<UUID, Sesion> SESIONES = new HashMap<>();

	public static Sesion sesion(final ServerPlayer jugador) {
		return SESIONES.get(jugador.getUUID());
	}

	public static void register() {
		ServerTickEvents.END_SERVER_TICK.register(Buscador::tick);
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				SESIONES.remove(handler.getPlayer().getUUID()));
	}

	public static void abrir(final ServerPlayer jugador, final boolean forzar) {
		final ServerLevel nivel = jugador.level();
		final BlockPos aqui = jugador.blockPosition();
		Sesion previa = SESIONES.get(jugador.getUUID());
		// Forcing, a missing session or a different level always builds a new session, which runs
		// the biome scan again.
		boolean reusar = !forzar && previa != null && previa.nivel == nivel
				&& Math.hypot(previa.origen.getX() - aqui.getX(), previa.origen.getZ() - aqui.getZ()) < REUSO;
		Sesion s = reusar ? previa : new Sesion(nivel, aqui);
		SESIONES.put(jugador.getUUID(), s);
		// The client gets the whole state again: the type count, each entry found so far, then FIN
		// if done, or the current count if tick still has work.
		ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.INICIO, s.total, "", BlockPos.ZERO));
		for (Entrada e : s.hallados)
			ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.ENTRADA, 0, e.id(), e.pos()));
		if (s.terminada())
			ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.FIN, s.total, "", BlockPos.ZERO));
		else
			ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.PROGRESO, s.hechos, "", BlockPos.ZERO));
	}

	private static void tick(final MinecraftServer server) {
		Iterator<Map.Entry<UUID, Sesion>> it = SESIONES.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<UUID, Sesion> e = it.next();
			final Sesion s = e.getValue();
			// Finished sessions stay in the map for reuse but need no work.
			if (s.terminada()) continue;
			final ServerPlayer jugador = server.getPlayerList().getPlayer(e.getKey());
			// Player no longer online: drop the unfinished session.
			if (jugador == null) {
				it.remove();
				continue;
			}
			// Si cambió de nivel, la búsqueda a medias se abandona.
			if (jugador.level() != s.nivel) {
				it.remove();
				// Sends the number done so far, not the total.
				ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.FIN, s.hechos, "", BlockPos.ZERO));
				continue;
			}
			final long t0 = System.nanoTime();
			// The queue is known to be non-empty here, so the first poll always yields a
			// structure.
			do {
				Holder.Reference<Structure> estructura = s.cola.poll();
				final long t1 = System.nanoTime();
				BlockPos pos = s.nivel.findNearestMapStructure(HolderSet.direct(estructura), s.origen, RADIO, false);
				final long ms = (System.nanoTime() - t1) / 1_000_000;
				// Whole milliseconds; searches of 100 ms or more are logged with the structure
				// key.
				if (ms >= 100) Galrelin.LOGGER.info("Búsqueda lenta: {} tardó {} ms", estructura.key().identifier(), ms);
				s.hechos++;
				if (pos != null) {
					Entrada entrada = new Entrada(estructura.key().identifier().toString(), pos);
					s.hallados.add(entrada);
					ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.ENTRADA, 0, entrada.id(), entrada.pos()));
				}
			} while (!s.cola.isEmpty() && System.nanoTime() - t0 < PRESUPUESTO);

			if (s.terminada()) {
				// Measured from session construction, so it includes the ticks spent waiting
				// between batches.
				s.duracionMs = (System.nanoTime() - s.inicio) / 1_000_000;
				Galrelin.LOGGER.info("Búsqueda terminada: {} estructuras encontradas de {} tipos en {} ms",
						s.hallados.size(), s.total, s.duracionMs);
				ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.FIN, s.total, "", BlockPos.ZERO));
			} else
				ServerPlayNetworking.send(jugador, new ResultadoPayload(ResultadoPayload.PROGRESO, s.hechos, "", BlockPos.ZERO));
		}
	}
}
