/*
 * Client-to-server message carrying a chosen structure id and its position; Galrelin's receiver
 * hands both to Rumbo.elegir.
 */
package com.galrelin;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ElegirPayload(String estructura, BlockPos pos) implements CustomPacketPayload {
	public static final Type<ElegirPayload> TYPE = new Type<>(Galrelin.id("elegir"));
	/**
	 * Writes the id as UTF-8 and then the position, and reads them back in the same order into the
	 * constructor.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ElegirPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.STRING_UTF8, ElegirPayload::estructura,
			BlockPos.STREAM_CODEC, ElegirPayload::pos,
			ElegirPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
