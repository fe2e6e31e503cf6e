// Reemplazo de net.minecraft.world.entity.player.Inventory: las casillas del jugador; las nueve primeras, la barra.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/**
 * Only the 36 main slots; the real Inventory also counts armour and offhand slots.
 */
public final class Inventory {
    private final ItemStack[] casillas = new ItemStack[36];

    public Inventory() {
        Arrays.fill(casillas, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return casillas.length;
    }

    public ItemStack getItem(int i) {
        return casillas[i];
    }

    public void setItem(int i, ItemStack stack) {
        casillas[i] = stack;
    }
}
