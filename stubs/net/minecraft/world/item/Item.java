// Reemplazo de net.minecraft.world.item.Item: un item con su id, su pila máxima, su rareza y sus componentes.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final ResourceKey<Item> clave;
    public final int maximo;
    public final Rarity rareza;
    final Map<DataComponents.Tipo<?>, Object> componentes;

    public Item(Properties propiedades) {
        // A missing setId leaves the key null and fails only in toString, unlike Minecraft, which
        // refuses an item without an id.
        clave = propiedades.clave;
        maximo = propiedades.maximo;
        rareza = propiedades.rareza;
        componentes = propiedades.componentes;
    }

    public InteractionResult use(Level nivel, Player jugador, InteractionHand mano) {
        return InteractionResult.PASS;
    }

    @Override
    public String toString() {
        return clave.identifier().toString();
    }

    public static class Properties {
        private ResourceKey<Item> clave;
        private int maximo = 64;
        private Rarity rareza = Rarity.COMMON;
        private final Map<DataComponents.Tipo<?>, Object> componentes = new HashMap<>();

        public Properties setId(ResourceKey<Item> clave) {
            this.clave = clave;
            return this;
        }

        public Properties stacksTo(int maximo) {
            this.maximo = maximo;
            return this;
        }

        public Properties rarity(Rarity rareza) {
            this.rareza = rareza;
            return this;
        }

        public <T> Properties component(DataComponents.Tipo<T> tipo, T valor) {
            componentes.put(tipo, valor);
            return this;
        }
    }
}
