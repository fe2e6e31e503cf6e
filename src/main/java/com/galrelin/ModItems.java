/*
 * Registers the compass item in a static initializer, so the first access to this class, from
 * register during mod init, puts the item in the registry; register also adds it to the tools tab.
 */
package com.galrelin;

import java.util.Optional;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.LodestoneTracker;

public final class ModItems {
	private ModItems() {}

	public static final ResourceKey<Item> CLAVE = ResourceKey.create(
			Registries.ITEM, Galrelin.id("galrelin_estructuras"));

	/**
	 * Same key as the registration, a stack of one, and a lodestone tracker with no target and
	 * tracking off, so the item starts without a point.
	 */
	public static final Item GALRELIN = Registry.register(
			BuiltInRegistries.ITEM, CLAVE, new GalrelinItem(new Item.Properties()
					.setId(CLAVE)
					.stacksTo(1)
					.rarity(Rarity.EPIC)
					/*
					 * El juego ya sabe apuntar a una coordenada, como la brújula
					 * de piedra imán.
					 */
					.component(DataComponents.LODESTONE_TRACKER, new LodestoneTracker(
							Optional.empty(), false))));

	public static void register() {
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
				.register(salida -> salida.accept(GALRELIN));
	}
}
