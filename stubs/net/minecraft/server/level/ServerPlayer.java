// Reemplazo de net.minecraft.server.level.ServerPlayer: el jugador del lado del servidor, con su barra de acción.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
    private String barra = "";

    public ServerPlayer(ServerLevel nivel, double x, double y, double z) {
        super(null);
        this.nivel = nivel;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    /** La barra de acción: se imprime cada texto nuevo. */
    public void sendOverlayMessage(Component texto) {
        if (!texto.getString().equals(barra)) {
            barra = texto.getString();
            System.out.println("[barra] " + barra);
        }
    }
}
