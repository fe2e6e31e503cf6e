// Reemplazo de net.minecraft.client.gui.screens.Screen: la base de una pantalla con sus botones.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<Button> botones = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** La abre el cliente: tamaño, letra y botones nuevos. */
    public void abrir(Minecraft mc, Font letra, int ancho, int alto) {
        minecraft = mc;
        font = letra;
        width = ancho;
        height = alto;
        botones.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T boton) {
        botones.add(boton);
        return boton;
    }

    public boolean isPauseScreen() {
        return true;
    }

    /**
     * Draws nothing, unlike Minecraft's Screen, which draws the menu background.
     */
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {}

    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        for (Button b : botones) {
            b.dibujar(g);
        }
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doble) {
        if (event.button() == 0) {
            for (Button b : List.copyOf(botones)) {
                if (b.clic(event.x(), event.y())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always false, unlike Minecraft's Screen, which passes the wheel to the child under the
     * pointer.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }
}
