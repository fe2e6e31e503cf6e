package com.galrelin.client;

import com.galrelin.ResultadoPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;

/**
 * Lado cliente.
 *
 * <p>Recibe los resultados de la búsqueda que manda el servidor y los muestra en
 * la pantalla de la brújula.
 */
public class GalrelinClient implements ClientModInitializer {
    /**
     * Verdadero arrancado con {@code -Dgalrelin.demo=true}. NO forma parte del
     * juego de verdad — sirve para fotografiarlo.
     */
    public static final boolean DEMO = Boolean.getBoolean("galrelin.demo");

    /**
     * 0 = esperando a que lleguen resultados · 1 = esperando a que termine la búsqueda
     * · 2 = lista terminada · 3 = cerrado.
     */
    private int demoPaso;

    /**
     * A tick counter shared by the demo steps and reset to 0 on each step change.
     */
    private int demoTicks;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                ResultadoPayload.TYPE,
                (payload, context) -> {
                    Minecraft mc = context.client();

                    // Empieza una búsqueda nueva.
                    if (payload.accion() == ResultadoPayload.INICIO) {
                        // A start message always opens a fresh screen, replacing whatever was
                        // shown.
                        mc.setScreenAndShow(new PantallaGalrelin(payload.total()));
                        return;
                    }

                    // Si el jugador cerró la pantalla, el resto de mensajes se ignora.
                    if (mc.gui.screen() instanceof PantallaGalrelin pantalla) {
                        // Action values not listed here are dropped.
                        switch (payload.accion()) {
                            case ResultadoPayload.PROGRESO -> pantalla.progreso(payload.total());
                            case ResultadoPayload.ENTRADA -> pantalla.agregar(payload.estructura(), payload.pos());
                            case ResultadoPayload.FIN -> pantalla.terminar();
                            default -> {}
                        }
                    }
                });

        if (DEMO) {
            // The demo tick is registered only when the property is set, so normal play never runs
            // it.
            ClientTickEvents.END_CLIENT_TICK.register(this::demo);
        }
    }

    /**
     * Capturas automáticas de la pantalla de la brújula para el modo demo.
     */
    private void demo(Minecraft mc) {
        // No se pausa el juego al perder el foco
        mc.options.pauseOnLostFocus = false;

        boolean pantalla = mc.gui.screen() instanceof PantallaGalrelin;
        switch (demoPaso) {
            case 0:
                // Captures the list mid-search once it holds at least 4 entries.
                if (mc.gui.screen() instanceof PantallaGalrelin p && p.cantidad() >= 4 && !p.terminada()) {
                    Screenshot.grab(mc, false); // Lista en curso
                    demoPaso = 1;
                } else if (mc.gui.screen() instanceof PantallaGalrelin p && p.terminada()) {
                    demoPaso = 1; // Se saltaron la instantánea intermedia
                }
                break;
            case 1:
                // The counter advances only while the finished screen is open. It waits just over
                // 30 ticks before capturing.
                if (mc.gui.screen() instanceof PantallaGalrelin p && p.terminada() && ++demoTicks > 30) {
                    Screenshot.grab(mc, false); // Lista terminada tal cual
                    demoPaso = 2;
                    demoTicks = 0;
                }
                break;
            case 2:
                // After 130 more ticks it captures, then closes the screen.
                if (pantalla && ++demoTicks > 130) {
                    Screenshot.grab(mc, false);
                    mc.setScreenAndShow(null);
                    demoPaso = 3;
                    demoTicks = 0;
                }
                break;
            case 3:
                // Captures the world 50 ticks after closing, then stops the client after 70.
                if (++demoTicks == 50) {
                    Screenshot.grab(mc, false);
                }
                if (demoTicks > 70) {
                    mc.stop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posición del jugador local, o el origen si no hay jugador.
     */
    static BlockPos aqui() {
        LocalPlayer j = Minecraft.getInstance().player;
        // With no local player, for example before joining a world, this gives the origin.
        return j == null ? BlockPos.ZERO : j.blockPosition();
    }
}
