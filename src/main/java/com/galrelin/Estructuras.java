/*
 * Turns structure identifiers into display names and groups variant identifiers under one family
 * key. An id without a colon is treated as belonging to the minecraft namespace. Only minecraft
 * ids use the name tables; any other id gets a name built from its path, with its namespace in
 * parentheses.
 */
package com.galrelin;

import java.util.Locale;
import java.util.Map;

/**
 * Nombres para los tipos de estructura del juego. Todo lo demás se arma a partir
 * del identificador, y las estructuras de mods o paquetes de datos llevan además
 * su espacio de nombres.
 */
public final class Estructuras {
	private Estructuras() {}

	/**
	 * Keyed by path only; nombre consults it just for the minecraft namespace.
	 */
	private static final Map<String, String> NOMBRES = Map.ofEntries(
			Map.entry("abandoned_camp", "Campamento abandonado"),
			Map.entry("ancient_city", "Ciudad ancestral"),
			Map.entry("bastion_remnant", "Restos de bastión"),
			Map.entry("buried_treasure", "Tesoro enterrado"),
			Map.entry("desert_pyramid", "Templo del desierto"),
			Map.entry("end_city", "Ciudad del End"),
			Map.entry("fortress", "Fortaleza del Nether"),
			Map.entry("igloo", "Iglú"),
			Map.entry("jungle_pyramid", "Templo de la jungla"),
			Map.entry("mansion", "Mansión del bosque"),
			Map.entry("mineshaft", "Mina abandonada"),
			Map.entry("mineshaft_mesa", "Mina abandonada (mesa)"),
			Map.entry("monument", "Monumento oceánico"),
			Map.entry("nether_fossil", "Fósil del Nether"),
			Map.entry("ocean_ruin_cold", "Ruinas oceánicas frías"),
			Map.entry("ocean_ruin_warm", "Ruinas oceánicas cálidas"),
			Map.entry("pillager_outpost", "Puesto de saqueadores"),
			Map.entry("ruined_portal", "Portal en ruinas"),
			Map.entry("ruined_portal_desert", "Portal en ruinas (desierto)"),
			Map.entry("ruined_portal_jungle", "Portal en ruinas (jungla)"),
			Map.entry("ruined_portal_mountain", "Portal en ruinas (montaña)"),
			Map.entry("ruined_portal_nether", "Portal en ruinas (Nether)"),
			Map.entry("ruined_portal_ocean", "Portal en ruinas (océano)"),
			Map.entry("ruined_portal_swamp", "Portal en ruinas (pantano)"),
			Map.entry("shipwreck", "Barco hundido"),
			Map.entry("shipwreck_beached", "Barco encallado"),
			Map.entry("stronghold", "Fortaleza subterránea"),
			Map.entry("swamp_hut", "Cabaña de bruja"),
			Map.entry("trail_ruins", "Ruinas de senda"),
			Map.entry("trial_chambers", "Cámaras de prueba"),
			Map.entry("village_desert", "Aldea del desierto"),
			Map.entry("village_plains", "Aldea de llanura"),
			Map.entry("village_savanna", "Aldea de sabana"),
			Map.entry("village_snowy", "Aldea nevada"),
			Map.entry("village_taiga", "Aldea de taiga"));

	/**
	 * Used only to name abandoned_camp_ variants by the biome suffix that follows that prefix.
	 */
	private static final Map<String, String> BIOMAS = Map.ofEntries(
			Map.entry("bamboo_jungle", "jungla de bambú"),
			Map.entry("birch_forest", "bosque de abedules"),
			Map.entry("cherry_grove", "cerezal"),
			Map.entry("dappled_forest", "bosque moteado"),
			Map.entry("flower_forest", "bosque de flores"),
			Map.entry("forest", "bosque"),
			Map.entry("meadow", "pradera"),
			Map.entry("old_growth_birch_forest", "abedular maduro"),
			Map.entry("old_growth_pine_taiga", "taiga de pinos"),
			Map.entry("old_growth_spruce_taiga", "taiga de abetos"),
			Map.entry("pale_garden", "jardín pálido"),
			Map.entry("savanna", "sabana"),
			Map.entry("snowy_taiga", "taiga nevada"),
			Map.entry("sparse_jungle", "jungla dispersa"),
			Map.entry("swamp", "pantano"),
			Map.entry("taiga", "taiga"),
			Map.entry("windswept_forest", "bosque ventoso"),
			Map.entry("wooded_badlands", "mesa boscosa"));

	/**
	 * Variantes de la misma estructura: son la misma obra con distinto disfraz.
	 * Reconocidas por el prefijo de la ruta del identificador; se conserva el
	 * espacio de nombres.
	 */
	public static String familia(final String id) {
		int p = id.indexOf(':');
		String espacio = p < 0 ? "minecraft" : id.substring(0, p);
		String r = ruta(id);
		// The underscore check matches whole words only: village_plains and shipwreck_beached map
		// to minecraft:village and minecraft:shipwreck, while a path like villager_house does not
		// match.
		for (String base : new String[] {"village", "abandoned_camp", "ruined_portal",
				"mineshaft", "ocean_ruin", "shipwreck"}) {
			if (r.equals(base) || r.startsWith(base + "_")) return espacio + ":" + base;
		}
		// Non-variants come back exactly as given, so an id without a colon still has none.
		return id;
	}

	public static String nombre(final String id) {
		int p = id.indexOf(':');
		String espacio = p < 0 ? "minecraft" : id.substring(0, p);
		String ruta = p < 0 ? id : id.substring(p + 1);
		// Exact table names win, so plain abandoned_camp never reaches the biome branch.
		if (espacio.equals("minecraft") && NOMBRES.containsKey(ruta)) return NOMBRES.get(ruta);
		// Example: abandoned_camp_birch_forest gives Campamento abandonado (bosque de abedules);
		// an unknown biome suffix falls through to the generic name.
		if (espacio.equals("minecraft") && ruta.startsWith("abandoned_camp_")
				&& BIOMAS.containsKey(ruta.substring("abandoned_camp_".length())))
			return "Campamento abandonado (" + BIOMAS.get(ruta.substring("abandoned_camp_".length())) + ")";
		StringBuilder sb = new StringBuilder();
		// Slashes and underscores both become word breaks, and empty pieces from doubled or
		// leading separators are skipped. Each word gets only its first letter uppercased, so
		// mymod:deep/old_tower becomes Deep Old Tower (mymod).
		for (String parte : ruta.replace('/', ' ').replace('_', ' ').split(" ")) {
			if (parte.isEmpty()) continue;
			if (sb.length() > 0) sb.append(' ');
			sb.append(parte.substring(0, 1).toUpperCase(Locale.ROOT)).append(parte.substring(1));
		}
		return espacio.equals("minecraft") ? sb.toString() : sb + " (" + espacio + ")";
	}

	/**
	 * Path after the first colon, or the whole string if there is none.
	 */
	public static String ruta(final String id) {
		int p = id.indexOf(':');
		return p < 0 ? id : id.substring(p + 1);
	}
}
