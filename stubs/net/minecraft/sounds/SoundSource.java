// Reemplazo de net.minecraft.sounds.SoundSource: el canal de un sonido.
package net.minecraft.sounds;

/**
 * Only PLAYERS; the real enum has more channels, such as MASTER.
 */
public enum SoundSource {
    PLAYERS
}
