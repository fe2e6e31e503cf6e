// Reemplazo de net.minecraft.resources.ResourceKey: la clave de un elemento dentro de su registro.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registro, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registro, Identifier id) {
        return new ResourceKey<>(registro.identifier(), id);
    }
}
