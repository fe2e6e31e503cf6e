// Reemplazo de net.minecraft.server.MinecraftServer: sus niveles, sus jugadores, su registro de estructuras y su cuenta de ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> niveles = new HashMap<>();
    public final List<ServerPlayer> jugadores = new ArrayList<>();
    public final Registry<Structure> estructuras = new Registry<>();
    public int ticks;

    public int getTickCount() {
        return ticks;
    }

    public Jugadores getPlayerList() {
        return new Jugadores();
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> clave) {
        // Only the structure registry exists here, and any other key throws, unlike Minecraft,
        // which serves every registry it holds.
        if (!clave.equals(Registries.STRUCTURE)) {
            throw new IllegalStateException("Registro desconocido: " + clave.identifier());
        }
        return (Registry<T>) estructuras;
    }

    /** La lista de jugadores conectados. */
    public final class Jugadores {
        public List<ServerPlayer> getPlayers() {
            return jugadores;
        }

        public ServerPlayer getPlayer(UUID uuid) {
            for (ServerPlayer j : jugadores) {
                if (j.getUUID().equals(uuid)) {
                    return j;
                }
            }
            return null;
        }
    }
}
