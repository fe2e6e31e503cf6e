// Reemplazo de net.minecraft.world.item.component.CustomData: datos libres guardados en un item.
package net.minecraft.world.item.component;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class CustomData {
    private final CompoundTag tag;

    private CustomData(CompoundTag tag) {
        this.tag = tag;
    }

    public static void update(DataComponents.Tipo<CustomData> tipo, ItemStack stack, Consumer<CompoundTag> cambio) {
        CustomData previo = stack.get(tipo);
        CompoundTag tag = previo == null ? new CompoundTag() : previo.copyTag();
        cambio.accept(tag);
        // Always sets the component, where Minecraft's removes it when the tag ends up empty.
        stack.set(tipo, new CustomData(tag));
    }

    public CompoundTag copyTag() {
        return tag.copy();
    }
}
