// Reemplazo de net.minecraft.client.gui.components.Button: un botón que dibuja su texto y se pulsa con un clic izquierdo dentro.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class Button {
    private Component mensaje;
    private final OnPress accion;
    private final int x, y, ancho, alto;

    private Button(Component mensaje, OnPress accion, int x, int y, int ancho, int alto) {
        this.mensaje = mensaje;
        this.accion = accion;
        this.x = x;
        this.y = y;
        this.ancho = ancho;
        this.alto = alto;
    }

    public static Builder builder(Component mensaje, OnPress accion) {
        return new Builder(mensaje, accion);
    }

    public void setMessage(Component mensaje) {
        this.mensaje = mensaje;
    }

    public void dibujar(GuiGraphicsExtractor g) {
        g.text(null, "[" + mensaje.getString() + "]", x, y, 0xFFFFFFFF, true);
    }

    /** true si el clic cayó dentro y lo pulsó. */
    public boolean clic(double cx, double cy) {
        // Presses whenever the point is inside the bounds, without Minecraft's active and visible
        // checks or its click sound.
        if (cx < x || cx >= x + ancho || cy < y || cy >= y + alto) {
            return false;
        }
        accion.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button boton);
    }

    public static final class Builder {
        private final Component mensaje;
        private final OnPress accion;
        private int x, y, ancho, alto;

        private Builder(Component mensaje, OnPress accion) {
            this.mensaje = mensaje;
            this.accion = accion;
        }

        public Builder bounds(int x, int y, int ancho, int alto) {
            this.x = x;
            this.y = y;
            this.ancho = ancho;
            this.alto = alto;
            return this;
        }

        public Button build() {
            return new Button(mensaje, accion, x, y, ancho, alto);
        }
    }
}
