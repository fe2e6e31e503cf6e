// Reemplazo de net.minecraft.client.gui.Font: una letra de ancho fijo, 6 por carácter.
package net.minecraft.client.gui;

public final class Font {
    private static final int ANCHO = 6;

    public int width(String texto) {
        return texto.length() * ANCHO;
    }

    public String plainSubstrByWidth(String texto, int ancho) {
        return texto.substring(0, Math.clamp(ancho / ANCHO, 0, texto.length()));
    }
}
