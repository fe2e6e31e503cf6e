// Reemplazo de net.fabricmc.fabric.api.event.Event: los oyentes de un evento, en el orden en que se registran.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private static final List<Event<?>> TODOS = new ArrayList<>();
    private final List<T> oyentes = new ArrayList<>();

    public Event() {
        TODOS.add(this);
    }

    public void register(T oyente) {
        oyentes.add(oyente);
    }

    /** Para el anfitrión, que los llama. */
    public List<T> oyentes() {
        return List.copyOf(oyentes);
    }

    /** Cada partida empieza sin los oyentes de la anterior. */
    public static void vaciarTodos() {
        TODOS.forEach(e -> e.oyentes.clear());
    }
}
