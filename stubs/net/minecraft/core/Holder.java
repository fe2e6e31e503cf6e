// Reemplazo de net.minecraft.core.Holder: un elemento de registro; dos con la misma clave son iguales.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean equals(Object otro) {
            return otro instanceof Reference<?> r && r.key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
