// Reemplazo de net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking: cargas del servidor al cliente y sus receptores.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEPTORES = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> tipo,
            PlayPayloadHandler<T> receptor) {
        RECEPTORES.put(tipo, receptor);
    }

    public static void send(ServerPlayer jugador, CustomPacketPayload carga) {
        // Ignores jugador and hands the payload straight to the single client in the same process,
        // unlike Fabric, which sends it over that player's connection.
        ClientPlayNetworking.recibir(PayloadTypeRegistry.clientboundPlay().cruzar(carga),
                new ClientPlayNetworking.Context(Minecraft.getInstance()));
    }

    /** Lo que llega del cliente. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void recibir(T carga, Context contexto) {
        PlayPayloadHandler<T> receptor = (PlayPayloadHandler<T>) RECEPTORES.get(carga.type());
        if (receptor == null) {
            throw new IllegalStateException("Sin receptor en el servidor: " + carga.type().id());
        }
        receptor.receive(carga, contexto);
    }

    public static void vaciar() {
        RECEPTORES.clear();
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {}
}
