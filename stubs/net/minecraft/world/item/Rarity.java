// Reemplazo de net.minecraft.world.item.Rarity: la rareza de un item.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, EPIC
}
