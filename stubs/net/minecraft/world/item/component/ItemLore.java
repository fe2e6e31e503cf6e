// Reemplazo de net.minecraft.world.item.component.ItemLore: las líneas de descripción de un item.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ItemLore(List<Component> lines) {}
