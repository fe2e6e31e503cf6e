// Reemplazo de net.minecraft.network.codec.StreamCodec: escribe un valor en los bytes y lo vuelve a leer.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
    void encode(B bytes, V valor);

    V decode(B bytes);

    /** El codec que escribe con {@code escribir} y lee con {@code leer}. */
    static <B, V> StreamCodec<B, V> de(BiConsumer<B, V> escribir, Function<B, V> leer) {
        return new StreamCodec<>() {
            @Override
            public void encode(B bytes, V valor) {
                escribir.accept(bytes, valor);
            }

            @Override
            public V decode(B bytes) {
                return leer.apply(bytes);
            }
        };
    }

    static <B, V> StreamCodec<B, V> unit(V valor) {
        // Encoding ignores the value, unlike Minecraft's unit codec, which throws when the value
        // differs from the fixed one.
        return de((bytes, v) -> {}, bytes -> valor);
    }

    static <B, C, T1, T2> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> c1, Function<C, T1> g1,
            StreamCodec<? super B, T2> c2, Function<C, T2> g2,
            BiFunction<T1, T2, C> armar) {
        return de((bytes, valor) -> {
            c1.encode(bytes, g1.apply(valor));
            c2.encode(bytes, g2.apply(valor));
        }, bytes -> armar.apply(c1.decode(bytes), c2.decode(bytes)));
    }

    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(
            StreamCodec<? super B, T1> c1, Function<C, T1> g1,
            StreamCodec<? super B, T2> c2, Function<C, T2> g2,
            StreamCodec<? super B, T3> c3, Function<C, T3> g3,
            StreamCodec<? super B, T4> c4, Function<C, T4> g4,
            Armar4<T1, T2, T3, T4, C> armar) {
        return de((bytes, valor) -> {
            c1.encode(bytes, g1.apply(valor));
            c2.encode(bytes, g2.apply(valor));
            c3.encode(bytes, g3.apply(valor));
            c4.encode(bytes, g4.apply(valor));
        }, bytes -> armar.apply(c1.decode(bytes), c2.decode(bytes), c3.decode(bytes), c4.decode(bytes)));
    }

    interface Armar4<T1, T2, T3, T4, C> {
        C apply(T1 a, T2 b, T3 c, T4 d);
    }
}
