// Reemplazo de net.minecraft.world.level.biome.Biome: un bioma; lo distingue la clave de su Holder.
package net.minecraft.world.level.biome;

public final class Biome {}
