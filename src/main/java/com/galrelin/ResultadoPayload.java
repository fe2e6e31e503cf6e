/*
 * Server-to-client message whose accion picks its meaning; Buscador sends INICIO, then ENTRADA and
 * PROGRESO as the search advances, then FIN.
 */
package com.galrelin;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Servidor -> cliente. Un paquete por estructura apenas se calcula.
 */
public record ResultadoPayload(int accion, int total, String estructura, BlockPos pos)
		implements CustomPacketPayload {
	public static final int INICIO = 0; // total = cuántos tipos se van a buscar
	public static final int PROGRESO = 1; // total = cuántos tipos van listos
	/**
	 * Carries the structure id and position; total is sent as 0.
	 */
	public static final int ENTRADA = 2;
	/**
	 * total is the type count on a normal finish, but the number done so far when a search is
	 * dropped on a level change.
	 */
	public static final int FIN = 3;

	public static final Type<ResultadoPayload> TYPE = new Type<>(Galrelin.id("resultado"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ResultadoPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, ResultadoPayload::accion,
			ByteBufCodecs.VAR_INT, ResultadoPayload::total,
			ByteBufCodecs.STRING_UTF8, ResultadoPayload::estructura,
			BlockPos.STREAM_CODEC, ResultadoPayload::pos,
			ResultadoPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
