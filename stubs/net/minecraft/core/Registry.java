// Reemplazo de net.minecraft.core.Registry: los elementos de un registro, por clave, en orden de alta.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> elementos = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registro, ResourceKey<V> clave, T valor) {
        registro.elementos.put(clave, new Holder.Reference<>(clave, valor));
        return valor;
    }

    public Stream<Holder.Reference<T>> listElements() {
        return elementos.values().stream();
    }
}
