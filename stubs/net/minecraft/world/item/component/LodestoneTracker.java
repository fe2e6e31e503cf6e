// Reemplazo de net.minecraft.world.item.component.LodestoneTracker: el destino al que apunta una brújula.
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.core.GlobalPos;

public record LodestoneTracker(Optional<GlobalPos> target, boolean tracked) {}
