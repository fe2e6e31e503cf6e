// Reemplazo de net.minecraft.world.InteractionResult: lo que resulta de usar un item.
package net.minecraft.world;

/**
 * Only two results; the real type also has FAIL and CONSUME.
 */
public enum InteractionResult {
    SUCCESS, PASS
}
