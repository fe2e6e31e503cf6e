// Reemplazo de net.minecraft.world.InteractionHand: las dos manos.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
