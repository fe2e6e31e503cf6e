// Reemplazo de net.minecraft.sounds.SoundEvents: el sonido que usa el mod.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final Sonido AMETHYST_BLOCK_CHIME = new Sonido("minecraft:block.amethyst_block.chime");

    private SoundEvents() {}

    /** Un sonido, por su id. */
    public record Sonido(String id) {}
}
