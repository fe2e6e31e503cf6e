// Reemplazo de net.minecraft.world.item.ItemStack: un item con sus componentes propios, que parten de los del item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<DataComponents.Tipo<?>, Object> componentes = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
        if (item != null) {
            componentes.putAll(item.componentes);
        }
    }

    public Item getItem() {
        return item;
    }

    /**
     * Empty only with no item; there is no count, unlike Minecraft, where count zero also empties.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public boolean is(Item otro) {
        return item != null && item == otro;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponents.Tipo<T> tipo) {
        return (T) componentes.get(tipo);
    }

    public <T> void set(DataComponents.Tipo<T> tipo, T valor) {
        componentes.put(tipo, valor);
    }
}
