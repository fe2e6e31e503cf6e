// Reemplazo de net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents: la desconexión de un jugador.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayConnectionEvents {
    public static final Event<Disconnect> DISCONNECT = new Event<>();

    private ServerPlayConnectionEvents() {}

    public interface Disconnect {
        void onPlayDisconnect(Conexion handler, MinecraftServer server);
    }

    /** La conexión del jugador que se va. */
    public record Conexion(ServerPlayer jugador) {
        public ServerPlayer getPlayer() {
            return jugador;
        }
    }
}
