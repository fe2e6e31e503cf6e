/*
 * Checks that Iconos gives each structure family an icon and a colour. Village variants share one
 * colour, and an id from an unknown namespace falls back to the map item and the colour
 * 0xFF6BF2F5.
 */
package com.galrelin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Items;

class IconosTest {
    @Test
    void cadaFamiliaTieneSuIconoYColorYLoDesconocidoElMapa() {
        assertTrue(Iconos.icono("minecraft:village_taiga").is(Items.BELL));
        assertEquals(Iconos.color("minecraft:village_plains"), Iconos.color("minecraft:village_snowy"));
        assertTrue(Iconos.icono("minecraft:stronghold").is(Items.ENDER_EYE));
        assertTrue(Iconos.icono("otromod:torre_vieja").is(Items.MAP));
        assertEquals(0xFF6BF2F5, Iconos.color("otromod:torre_vieja"));
    }
}
