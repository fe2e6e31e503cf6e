// Reemplazo de net.minecraft.world.level.levelgen.structure.Structure: un tipo de estructura y los biomas en que se genera.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;

public record Structure(HolderSet<Biome> biomes) {}
