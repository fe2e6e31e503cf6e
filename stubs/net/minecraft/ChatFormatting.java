// Reemplazo de net.minecraft.ChatFormatting: los colores de texto que usa el mod.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only three colors, unlike Minecraft's full enum.
     */
    AQUA, GRAY, GOLD
}
