// Reemplazo de net.minecraft.network.codec.ByteBufCodecs: los codecs de texto y de entero.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 =
            StreamCodec.de(RegistryFriendlyByteBuf::escribirTexto, RegistryFriendlyByteBuf::leerTexto);

    /**
     * Writes four fixed bytes, not Minecraft's variable-length int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT =
            StreamCodec.de(RegistryFriendlyByteBuf::escribirEntero, RegistryFriendlyByteBuf::leerEntero);

    private ByteBufCodecs() {}
}
