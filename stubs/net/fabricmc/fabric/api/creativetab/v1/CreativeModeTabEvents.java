// Reemplazo de net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents: lo que se agrega a cada pestaña creativa.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTabs.Pestania>, Event<ModifyOutput>> EVENTOS = new HashMap<>();

    private CreativeModeTabEvents() {}

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTabs.Pestania> pestania) {
        return EVENTOS.computeIfAbsent(pestania, k -> new Event<>());
    }

    public interface ModifyOutput {
        void modifyOutput(Salida salida);
    }

    /** Lo que recibe la pestaña. */
    public interface Salida {
        void accept(Item item);
    }
}
