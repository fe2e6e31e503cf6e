// Reemplazo de net.minecraft.client.gui.GuiGraphicsExtractor: un cuadro guardado como texto (textos e items con su x, y); sin píxeles.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;

public final class GuiGraphicsExtractor {
    private final List<String> lineas = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    /** x0, y0, x1, y1 del recorte; null sin recorte. */
    private int[] recorte;

    /**
     * Fills, gradients and outlines draw nothing here, unlike Minecraft, which paints them; only
     * text and items are recorded.
     */
    public void fill(int x0, int y0, int x1, int y1, int color) {}

    public void fillGradient(int x0, int y0, int x1, int y1, int arriba, int abajo) {}

    public void outline(int x, int y, int ancho, int alto, int color) {}

    public void text(Font font, String texto, int x, int y, int color, boolean sombra) {
        anotar(x, y, texto);
    }

    public void item(ItemStack stack, int x, int y) {
        anotar(x, y, "<" + stack.getItem() + ">");
    }

    public void enableScissor(int x0, int y0, int x1, int y1) {
        recorte = new int[] {x0, y0, x1, y1};
    }

    public void disableScissor() {
        recorte = null;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    private void anotar(int x, int y, String texto) {
        if (recorte == null || x >= recorte[0] && x < recorte[2] && y >= recorte[1] && y < recorte[3]) {
            lineas.add(String.format("%4d %4d  %s", x, y, texto));
        }
    }

    @Override
    public String toString() {
        return String.join("\n", lineas);
    }
}
