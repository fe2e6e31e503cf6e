// Reemplazo de net.minecraft.client.Minecraft: el cliente, con su jugador, su pantalla abierta y su último cuadro.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public final class Minecraft {
    private static Minecraft instancia;

    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Options options = new Options();
    /** Lo último que se dibujó. */
    public GuiGraphicsExtractor cuadro = new GuiGraphicsExtractor();
    public boolean detenido;

    public Minecraft() {
        instancia = this;
    }

    public static Minecraft getInstance() {
        return instancia;
    }

    /** Abre la pantalla con el tamaño de la ventana (480 × 270), o la cierra con null. */
    public void setScreenAndShow(Screen pantalla) {
        gui.pantalla = pantalla;
        if (pantalla != null) {
            pantalla.abrir(this, new Font(), 480, 270);
        }
    }

    /** Dibuja la pantalla abierta con el ratón en (mx, my). */
    public GuiGraphicsExtractor dibujar(int mx, int my) {
        cuadro = new GuiGraphicsExtractor();
        if (gui.pantalla != null) {
            gui.pantalla.extractBackground(cuadro, mx, my, 0);
            gui.pantalla.extractRenderState(cuadro, mx, my, 0);
        }
        return cuadro;
    }

    public Sonidos getSoundManager() {
        return new Sonidos();
    }

    public void stop() {
        System.out.println("[detenido]");
        detenido = true;
    }

    public static final class Gui {
        private Screen pantalla;

        public Screen screen() {
            return pantalla;
        }
    }

    public static final class Options {
        public boolean pauseOnLostFocus = true;
    }

    public static final class Sonidos {
        public void play(SimpleSoundInstance sonido) {
            System.out.println("[sonido] " + sonido.sonido().id());
        }
    }
}
