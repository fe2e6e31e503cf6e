// Reemplazo de net.minecraft.network.codec.ByteBufCodecs: los codecs de texto y de entero.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public void encode(RegistryFriendlyByteBuf bytes, String valor) {
            bytes.escribirTexto(valor);
        }

        @Override
        public String decode(RegistryFriendlyByteBuf bytes) {
            return bytes.leerTexto();
        }
    };

    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public void encode(RegistryFriendlyByteBuf bytes, Integer valor) {
            bytes.escribirEntero(valor);
        }

        @Override
        public Integer decode(RegistryFriendlyByteBuf bytes) {
            return bytes.leerEntero();
        }
    };

    private ByteBufCodecs() {}
}
