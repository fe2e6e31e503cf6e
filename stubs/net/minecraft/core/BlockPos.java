// Reemplazo de net.minecraft.core.BlockPos: la posición de un bloque.
package net.minecraft.core;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    /**
     * Writes three ints, where Minecraft's codec packs the position into one long.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BlockPos> STREAM_CODEC = StreamCodec.de((bytes, pos) -> {
        bytes.escribirEntero(pos.x);
        bytes.escribirEntero(pos.y);
        bytes.escribirEntero(pos.z);
    }, bytes -> new BlockPos(bytes.leerEntero(), bytes.leerEntero(), bytes.leerEntero()));

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public double distSqr(BlockPos otra) {
        double dx = x - otra.x, dy = y - otra.y, dz = z - otra.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
