/*
 * Maps a structure id to the item icon and ARGB colour used to mark it in the list, both chosen
 * from the path given by Estructuras.ruta. Families that come in variants are matched by prefix
 * before the exact-name switch. Any path matching neither falls back to the map icon and a cyan
 * colour.
 */
package com.galrelin.client;

import com.galrelin.Estructuras;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Iconos de cada estructura para la lista.
 *
 * <p>Las estructuras desconocidas usan el mapa ({@code minecraft:map}).
 */
final class Iconos {
    private Iconos() {}

    static ItemStack icono(String id) {
        // Builds a new single stack on each call.
        return new ItemStack(item(id));
    }

    private static Item item(String id) {
        String ruta = Estructuras.ruta(id);
        // Prefix tests catch every variant of a family, e.g. any path starting with "village" gets
        // the bell. They must come before the switch, which only matches whole paths.
        if (ruta.startsWith("village"))         return Items.BELL;
        if (ruta.startsWith("ruined_portal"))   return Items.CRYING_OBSIDIAN;
        if (ruta.startsWith("mineshaft"))       return Items.RAIL;
        if (ruta.startsWith("abandoned_camp"))  return Items.CAMPFIRE;
        if (ruta.startsWith("ocean_ruin"))      return Items.PRISMARINE_BRICKS;
        if (ruta.startsWith("shipwreck"))       return Items.OAK_BOAT;

        // Only an exact path matches here. A path with an extra suffix falls through to the map.
        return switch (ruta) {
            case "stronghold"        -> Items.ENDER_EYE;
            case "fortress"          -> Items.NETHER_BRICKS;
            case "bastion_remnant"   -> Items.GILDED_BLACKSTONE;
            case "end_city"          -> Items.PURPUR_BLOCK;
            case "ancient_city"      -> Items.SCULK_SHRIEKER;
            case "mansion"           -> Items.TOTEM_OF_UNDYING;
            case "trial_chambers"    -> Items.TRIAL_KEY;
            case "monument"          -> Items.SEA_LANTERN;
            case "buried_treasure"   -> Items.HEART_OF_THE_SEA;
            case "trail_ruins"       -> Items.BRUSH;
            case "nether_fossil"     -> Items.BONE_BLOCK;
            case "igloo"             -> Items.SNOW_BLOCK;
            case "swamp_hut"         -> Items.CAULDRON;
            case "desert_pyramid"    -> Items.CHISELED_SANDSTONE;
            case "jungle_pyramid"    -> Items.MOSSY_COBBLESTONE;
            case "pillager_outpost"  -> Items.CROSSBOW;
            default -> Items.MAP;
        };
    }

    /**
     * Color ARGB con el que se marca cada estructura.
     */
    static int color(String id) {
        String r = Estructuras.ruta(id);
        // The groups differ from item's: mineshaft and abandoned_camp share orange, and shipwreck
        // and ocean_ruin share blue. The 0xFF top byte keeps every colour fully opaque.
        if (r.startsWith("village"))                       return 0xFF5BD86B;
        if (r.startsWith("mineshaft")
                || r.startsWith("abandoned_camp"))         return 0xFFFF9A3C;
        if (r.startsWith("ruined_portal"))                 return 0xFFD05CFF;
        if (r.startsWith("shipwreck")
                || r.startsWith("ocean_ruin"))             return 0xFF4FA8FF;

        return switch (r) {
            case "stronghold", "fortress", "bastion_remnant", "end_city", "ancient_city"
                    -> 0xFFFF5A5A;
            case "trial_chambers", "mansion", "monument", "pillager_outpost",
                 "desert_pyramid", "jungle_pyramid"
                    -> 0xFFB07CFF;
            case "buried_treasure", "trail_ruins", "nether_fossil"
                    -> 0xFFFFC94A;
            // Unmatched paths, including those that get the map icon, are drawn in cyan.
            default -> 0xFF6BF2F5;
        };
    }
}
