/*
 * Keeps a compass item pointed at a structure the player picked and reports the heading to it.
 * elegir checks the pick against the player's Buscador session, finds the compass with buscar, and
 * hands it to fijar, which writes the lodestone target, the structure id under "estructura" in
 * custom data, and the lore. The tick handler added by register runs every 10 server ticks and
 * reads that target back from a compass held in either hand. It then sends one action-bar message:
 * a prompt when no target is set, a warning when the target is in another dimension, an arrival
 * note within 24 blocks, or an arrow with the name and distance. The name comes from
 * nombreSeguido, so it relies on fijar having written the id alongside the target.
 */
package com.galrelin;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.LodestoneTracker;

/**
 * Guía la brújula hacia una estructura elegida.
 *
 * <p>El destino se guarda como {@code lodestone_tracker} en la brújula, y cada
 * medio segundo se muestra en la barra de acción una flecha, el nombre y la
 * distancia hasta él.
 */
public final class Rumbo {
    private Rumbo() {}

    /**
     * Ocho direcciones en sentido horario a partir de "al frente".
     */
    private static final String[] FLECHAS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    public static void register() {
        // Each call adds another listener, so this should run once, or messages are sent more than
        // once per tick.
        ServerTickEvents.END_SERVER_TICK.register(Rumbo::tick);
    }

    /**
     * La brújula del jugador, venga de mano o del inventario.
     */
    public static ItemStack buscar(Player jugador) {
        // Hands are checked first, so a held compass wins over one in the inventory. Otherwise the
        // first matching slot in index order is returned.
        for (InteractionHand mano : InteractionHand.values()) {
            ItemStack s = jugador.getItemInHand(mano);
            if (s.is(ModItems.GALRELIN)) {
                return s;
            }
        }
        Inventory inv = jugador.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            if (inv.getItem(i).is(ModItems.GALRELIN)) {
                return inv.getItem(i);
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * El jugador eligió esta entrada en la lista: le damos el rumbo.
     *
     * <p>El id y la posición se vuelven a comprobar contra lo que se repartió.
     */
    public static void elegir(ServerPlayer jugador, String id, BlockPos pos) {
        Buscador.Sesion sesion = Buscador.sesion(jugador);
        // A null session, or an id and position not in it, ends here without touching the compass.
        if (sesion == null || !sesion.contiene(id, pos)) {
            return;
        }
        ItemStack galrelin = buscar(jugador);
        if (galrelin.isEmpty()) {
            return;
        }
        fijar(jugador, galrelin, id, pos);
    }

    public static void fijar(ServerPlayer jugador, ItemStack galrelin, String id, BlockPos pos) {
        // The dimension is the one the player stands in when choosing, so tick later compares it
        // with the player's current dimension.
        galrelin.set(
                DataComponents.LODESTONE_TRACKER,
                new LodestoneTracker(Optional.of(GlobalPos.of(jugador.level().dimension(), pos)), false));

        // Stored so nombreSeguido can name the target later; an existing "estructura" entry is
        // overwritten.
        CustomData.update(DataComponents.CUSTOM_DATA, galrelin, tag -> tag.putString("estructura", id));

        // Replaces any earlier lore, so only the current target's two lines remain.
        galrelin.set(DataComponents.LORE, new ItemLore(List.of(
                Component.literal("Rumbo: " + Estructuras.nombre(id))
                        .withStyle(s -> s.withItalic(false).withColor(ChatFormatting.AQUA)),
                Component.literal("X " + pos.getX() + "  Z " + pos.getZ())
                        .withStyle(s -> s.withItalic(false).withColor(ChatFormatting.GRAY)))));

        // With a null player, nobody nearby is excluded, so the player also hears the chime.
        jugador.level().playSound(null, jugador.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1f, 1.4f);
        jugador.sendOverlayMessage(
                Component.literal("Brújula apuntando a: " + Estructuras.nombre(id)).withStyle(ChatFormatting.AQUA));
    }

    public static String nombreSeguido(ItemStack galrelin) {
        CustomData datos = galrelin.get(DataComponents.CUSTOM_DATA);
        // Gives "" when there is no custom data or no "estructura" key.
        return datos == null ? "" : datos.copyTag().getStringOr("estructura", "");
    }

    private static void tick(MinecraftServer server) {
        // At 20 ticks per second, this sends an update twice a second.
        if (server.getTickCount() % 10 != 0) {
            return;
        }
        for (ServerPlayer jugador : server.getPlayerList().getPlayers()) {
            ItemStack galrelin = ItemStack.EMPTY;
            // Unlike buscar, only hands count here, so a compass in the inventory gets no
            // action-bar message.
            for (InteractionHand mano : InteractionHand.values()) {
                if (jugador.getItemInHand(mano).is(ModItems.GALRELIN)) {
                    galrelin = jugador.getItemInHand(mano);
                    break;
                }
            }
            if (galrelin.isEmpty()) {
                continue;
            }

            LodestoneTracker rastro = galrelin.get(DataComponents.LODESTONE_TRACKER);
            Optional<GlobalPos> objetivo = rastro == null ? Optional.empty() : rastro.target();
            if (objetivo.isEmpty()) {
                jugador.sendOverlayMessage(
                        Component.literal("Clic derecho para buscar estructuras").withStyle(ChatFormatting.GRAY));
                continue;
            }

            // El destino está en otra dimensión: no se muestra rumbo.
            if (!objetivo.get().dimension().equals(jugador.level().dimension())) {
                jugador.sendOverlayMessage(Component
                        .literal("Esa estructura está en otra dimensión (clic derecho para buscar de nuevo)")
                        .withStyle(ChatFormatting.GOLD));
                continue;
            }

            BlockPos destino = objetivo.get().pos();
            // Both offsets are measured to the block's centre, and height is ignored. For example,
            // dx 30 and dz 40 give a distance of 50.
            double dx = destino.getX() + 0.5 - jugador.getX();
            double dz = destino.getZ() + 0.5 - jugador.getZ();
            int distancia = (int) Math.round(Math.hypot(dx, dz));
            String nombre = Estructuras.nombre(nombreSeguido(galrelin));

            String texto;
            // Inside 24 blocks the arrow is dropped and an arrival message is shown instead.
            if (distancia < 24) {
                texto = "¡Estás en " + nombre + "!";
            } else {
                texto = flecha(dx, dz, jugador.getYRot()) + "  " + nombre + " · " + distancia + " m";
            }
            jugador.sendOverlayMessage(Component.literal(texto).withStyle(ChatFormatting.AQUA));
        }
    }

    /**
     * La dirección hacia el destino vista desde el rumbo del jugador.
     */
    public static String flecha(double dx, double dz, float yawJugador) {
        // This uses the same yaw convention as the player: 0 faces +Z and 90 faces −X. For
        // example, dx −10 and dz 0 give atan2(10, 0), which is 90 degrees.
        double yawDestino = Math.toDegrees(Math.atan2(-dx, dz));
        // Java's % keeps the sign, so 540 is added before the second % to bring the result into
        // −180..180. For example, a difference of −350 gives 190 after the second %, and 10 after
        // subtracting 180.
        double rel = ((yawDestino - yawJugador) % 360 + 540) % 360 - 180;
        // This rounds to the nearest 45-degree sector, giving i from −4 to 4. A positive rel means
        // clockwise, so 40 gives i 1 and "↗".
        int i = (int) Math.round(rel / 45);
        // Negative indexes wrap around: i −1 gives 7 ("↖"), and both −4 and 4 give 4 ("↓").
        return FLECHAS[((i % 8) + 8) % 8];
    }
}
