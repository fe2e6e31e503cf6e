// Reemplazo de net.minecraft.client.resources.sounds.SimpleSoundInstance: un sonido de interfaz.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvents;

/**
 * Only holds the sound, pitch and volume, and plays nothing.
 */
public record SimpleSoundInstance(SoundEvents.Sonido sonido, float tono, float volumen) {
    public static SimpleSoundInstance forUI(SoundEvents.Sonido sonido, float tono, float volumen) {
        return new SimpleSoundInstance(sonido, tono, volumen);
    }
}
