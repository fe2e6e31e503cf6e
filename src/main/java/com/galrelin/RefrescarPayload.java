/*
 * Empty client request to restart the search; Galrelin's receiver answers it with a forced
 * Buscador.abrir.
 */
package com.galrelin;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Cliente -> servidor: "vuelve a buscar desde donde estoy".
 */
public record RefrescarPayload() implements CustomPacketPayload {
	public static final Type<RefrescarPayload> TYPE = new Type<>(Galrelin.id("refrescar"));
	/**
	 * A unit codec writes no bytes and always decodes to this one instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RefrescarPayload> CODEC =
			StreamCodec.unit(new RefrescarPayload());

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
