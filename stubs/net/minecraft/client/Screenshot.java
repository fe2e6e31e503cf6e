// Reemplazo de net.minecraft.client.Screenshot: imprime el cuadro actual, en texto.
package net.minecraft.client;

public final class Screenshot {
    private Screenshot() {}

    public static void grab(Minecraft mc, boolean avisar) {
        System.out.println("[captura]\n" + mc.cuadro);
    }
}
