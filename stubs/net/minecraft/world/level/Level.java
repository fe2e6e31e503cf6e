// Reemplazo de net.minecraft.world.level.Level: un nivel del juego.
package net.minecraft.world.level;

public abstract class Level {}
