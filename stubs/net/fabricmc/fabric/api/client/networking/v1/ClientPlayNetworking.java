// Reemplazo de net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking: cargas del cliente al servidor y sus receptores.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEPTORES = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> tipo,
            PlayPayloadHandler<T> receptor) {
        RECEPTORES.put(tipo, receptor);
    }

    /**
     * Hands the payload straight to ServerPlayNetworking.recibir in the same process and call,
     * unlike Fabric, which sends a packet over the connection.
     */
    public static void send(CustomPacketPayload carga) {
        ServerPlayNetworking.recibir(PayloadTypeRegistry.serverboundPlay().cruzar(carga),
                new ServerPlayNetworking.Context(Minecraft.getInstance().player.servidor));
    }

    /** Lo que llega del servidor. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void recibir(T carga, Context contexto) {
        PlayPayloadHandler<T> receptor = (PlayPayloadHandler<T>) RECEPTORES.get(carga.type());
        if (receptor == null) {
            throw new IllegalStateException("Sin receptor en el cliente: " + carga.type().id());
        }
        receptor.receive(carga, contexto);
    }

    public static void vaciar() {
        RECEPTORES.clear();
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {}
}
