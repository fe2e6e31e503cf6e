/*
 * An item whose use action hands the acting player to Buscador.abrir with false, but only when
 * that player is a ServerPlayer, and reports success in every case.
 */
package com.galrelin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * La brújula: con clic derecho busca las estructuras de alrededor.
 */
public class GalrelinItem extends Item {
	public GalrelinItem(final Properties propiedades) {
		super(propiedades);
	}

	@Override
	public InteractionResult use(final Level nivel, final Player jugador, final InteractionHand mano) {
		// A client-side player fails the pattern match, so only the server side reaches Buscador.
		if (jugador instanceof ServerPlayer servidor) Buscador.abrir(servidor, false);
		return InteractionResult.SUCCESS;
	}
}
