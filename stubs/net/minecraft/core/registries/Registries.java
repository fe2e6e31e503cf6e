// Reemplazo de net.minecraft.core.registries.Registries: las claves de los registros de items y de estructuras.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Registries {
    private static final Identifier RAIZ = Identifier.fromNamespaceAndPath("minecraft", "root");
    public static final ResourceKey<Registry<Item>> ITEM =
            new ResourceKey<>(RAIZ, Identifier.fromNamespaceAndPath("minecraft", "item"));
    public static final ResourceKey<Registry<Structure>> STRUCTURE =
            new ResourceKey<>(RAIZ, Identifier.fromNamespaceAndPath("minecraft", "worldgen/structure"));

    private Registries() {}
}
