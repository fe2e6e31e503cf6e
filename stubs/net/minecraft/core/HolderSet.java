// Reemplazo de net.minecraft.core.HolderSet: un conjunto de elementos de registro.
package net.minecraft.core;

import java.util.List;

public record HolderSet<T>(List<Holder<T>> elementos) {
    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... elementos) {
        return new HolderSet<>(List.of(elementos));
    }

    public boolean contains(Holder<T> elemento) {
        return elementos.contains(elemento);
    }
}
