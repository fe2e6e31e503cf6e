// Reemplazo de net.minecraft.world.item.Items: los items del juego que el mod usa de iconos.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item BELL = de("bell");
    public static final Item CRYING_OBSIDIAN = de("crying_obsidian");
    public static final Item RAIL = de("rail");
    public static final Item CAMPFIRE = de("campfire");
    public static final Item PRISMARINE_BRICKS = de("prismarine_bricks");
    public static final Item OAK_BOAT = de("oak_boat");
    public static final Item ENDER_EYE = de("ender_eye");
    public static final Item NETHER_BRICKS = de("nether_bricks");
    public static final Item GILDED_BLACKSTONE = de("gilded_blackstone");
    public static final Item PURPUR_BLOCK = de("purpur_block");
    public static final Item SCULK_SHRIEKER = de("sculk_shrieker");
    public static final Item TOTEM_OF_UNDYING = de("totem_of_undying");
    public static final Item TRIAL_KEY = de("trial_key");
    public static final Item SEA_LANTERN = de("sea_lantern");
    public static final Item HEART_OF_THE_SEA = de("heart_of_the_sea");
    public static final Item BRUSH = de("brush");
    public static final Item BONE_BLOCK = de("bone_block");
    public static final Item SNOW_BLOCK = de("snow_block");
    public static final Item CAULDRON = de("cauldron");
    public static final Item CHISELED_SANDSTONE = de("chiseled_sandstone");
    public static final Item MOSSY_COBBLESTONE = de("mossy_cobblestone");
    public static final Item CROSSBOW = de("crossbow");
    public static final Item MAP = de("map");

    private Items() {}

    private static Item de(String ruta) {
        // Every item gets default properties, a stack of 64 and common rarity, unlike Minecraft,
        // where the totem, brush and crossbow stack to one.
        return new Item(new Item.Properties().setId(
                ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", ruta))));
    }
}
