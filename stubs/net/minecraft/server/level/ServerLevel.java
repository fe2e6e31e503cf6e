// Reemplazo de net.minecraft.server.level.ServerLevel: un nivel con sus biomas posibles y las estructuras que hay en pie.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class ServerLevel extends Level {
    private final MinecraftServer servidor;
    private final ResourceKey<Level> dimension;
    public final Set<Holder<Biome>> biomas = new LinkedHashSet<>();
    public final List<EnPie> enPie = new ArrayList<>();

    /** Una estructura de ese tipo que está en pie en esa posición. */
    public record EnPie(Holder<Structure> tipo, BlockPos pos) {}

    public ServerLevel(MinecraftServer servidor, ResourceKey<Level> dimension) {
        this.servidor = servidor;
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public MinecraftServer registryAccess() {
        return servidor;
    }

    public Fuente getChunkSource() {
        return new Fuente();
    }

    /** La más cercana de los tipos pedidos cuyo chunk queda a no más de {@code radio} chunks del chunk de origen. */
    public BlockPos findNearestMapStructure(HolderSet<Structure> tipos, BlockPos origen, int radio, boolean saltarConocidas) {
        BlockPos mejor = null;
        for (EnPie e : enPie) {
            int chunks = Math.max(Math.abs((e.pos().getX() >> 4) - (origen.getX() >> 4)),
                    Math.abs((e.pos().getZ() >> 4) - (origen.getZ() >> 4)));
            if (tipos.contains(e.tipo()) && chunks <= radio
                    && (mejor == null || e.pos().distSqr(origen) < mejor.distSqr(origen))) {
                mejor = e.pos();
            }
        }
        return mejor;
    }

    public void playSound(Player excepto, BlockPos pos, SoundEvents.Sonido sonido, SoundSource canal, float volumen, float tono) {
        System.out.println("[sonido] " + sonido.id() + " en " + pos);
    }

    /** La fuente de chunks, su generador y su fuente de biomas, en uno. */
    public final class Fuente {
        public Fuente getGenerator() {
            return this;
        }

        public Fuente getBiomeSource() {
            return this;
        }

        public Set<Holder<Biome>> possibleBiomes() {
            return biomas;
        }
    }
}
