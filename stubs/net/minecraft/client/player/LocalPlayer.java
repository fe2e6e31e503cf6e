// Reemplazo de net.minecraft.client.player.LocalPlayer: el jugador visto desde el cliente, con el lugar, rumbo e inventario del servidor.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public final class LocalPlayer extends Player {
    public final ServerPlayer servidor;

    public LocalPlayer(ServerPlayer servidor) {
        super(servidor);
        this.servidor = servidor;
    }
}
