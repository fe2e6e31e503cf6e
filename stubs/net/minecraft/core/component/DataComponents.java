// Reemplazo de net.minecraft.core.component.DataComponents: los componentes de item que usa el mod.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.LodestoneTracker;

public final class DataComponents {
    public static final Tipo<LodestoneTracker> LODESTONE_TRACKER = new Tipo<>("lodestone_tracker");
    public static final Tipo<CustomData> CUSTOM_DATA = new Tipo<>("custom_data");
    public static final Tipo<ItemLore> LORE = new Tipo<>("lore");

    private DataComponents() {}

    /** El tipo de un componente y el de su valor. */
    public record Tipo<T>(String nombre) {}
}
