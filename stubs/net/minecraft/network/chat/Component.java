// Reemplazo de net.minecraft.network.chat.Component: un texto con su estilo.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public record Component(String getString, Style estilo) {
    public static Component literal(String texto) {
        return new Component(texto, new Style(null, null));
    }

    public Component withStyle(ChatFormatting color) {
        // Returns a new text, unlike Minecraft's MutableComponent, which changes itself and
        // returns itself.
        return new Component(getString, estilo.withColor(color));
    }

    public Component withStyle(UnaryOperator<Style> cambio) {
        return new Component(getString, cambio.apply(estilo));
    }

    public record Style(Boolean italic, ChatFormatting color) {
        public Style withItalic(boolean cursiva) {
            return new Style(cursiva, color);
        }

        public Style withColor(ChatFormatting nuevo) {
            return new Style(italic, nuevo);
        }
    }
}
