/*
 * Entry point run once at mod load. It registers the three payload types with their codecs, then
 * the item, the search hook and the compass hook. It then registers the two server receivers, and
 * the demo only when the galrelin.demo system property is true.
 */
package com.galrelin;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Punto de entrada. Registra el item, los payloads de red y los hooks del
 * servidor al arrancar.
 */
public class Galrelin implements ModInitializer {
	public static final String MOD_ID = "galrelin";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Boolean.getBoolean is true only when the property equals true, ignoring case.
	 */
	public static final boolean DEMO = Boolean.getBoolean("galrelin.demo");

	@Override
	public void onInitialize() {
		// Payload types are registered before any receiver or send uses them.
		PayloadTypeRegistry.clientboundPlay().register(ResultadoPayload.TYPE, ResultadoPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(ElegirPayload.TYPE, ElegirPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(RefrescarPayload.TYPE, RefrescarPayload.CODEC);

		ModItems.register();
		Buscador.register();
		Rumbo.register();

		ServerPlayNetworking.registerGlobalReceiver(ElegirPayload.TYPE,
				(payload, context) -> Rumbo.elegir(context.player(), payload.estructura(), payload.pos()));
		ServerPlayNetworking.registerGlobalReceiver(RefrescarPayload.TYPE,
				(payload, context) -> Buscador.abrir(context.player(), true));

		if (DEMO) Demo.register();

		LOGGER.info("Brújula de Estructuras cargada!");
	}

	public static Identifier id(final String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
