// Reemplazo de net.minecraft.world.item.CreativeModeTabs: la pestaña creativa de herramientas.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<Pestania> TOOLS_AND_UTILITIES = new ResourceKey<>(
            Identifier.fromNamespaceAndPath("minecraft", "creative_mode_tab"),
            Identifier.fromNamespaceAndPath("minecraft", "tools_and_utilities"));

    private CreativeModeTabs() {}

    /** Una pestaña del inventario creativo. */
    public static final class Pestania {}
}
