// Reemplazo de net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry: el codec de cada carga, por dirección.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry AL_CLIENTE = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry AL_SERVIDOR = new PayloadTypeRegistry();

    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {}

    public static PayloadTypeRegistry clientboundPlay() {
        return AL_CLIENTE;
    }

    public static PayloadTypeRegistry serverboundPlay() {
        return AL_SERVIDOR;
    }

    /**
     * Here a second codec for the same type silently replaces the first and nothing is returned;
     * Fabric's registry throws on a duplicate type and returns the type with its codec.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> tipo,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        codecs.put(tipo, codec);
    }

    /** La carga escrita en bytes por su codec y leída de vuelta: la copia que llega al otro lado. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T cruzar(T carga) {
        StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) codecs.get(carga.type());
        if (codec == null) {
            throw new IllegalArgumentException("Carga sin codec en esta dirección: " + carga.type().id());
        }
        RegistryFriendlyByteBuf bytes = new RegistryFriendlyByteBuf();
        codec.encode(bytes, carga);
        return codec.decode(bytes);
    }

    public static void vaciar() {
        AL_CLIENTE.codecs.clear();
        AL_SERVIDOR.codecs.clear();
    }
}
