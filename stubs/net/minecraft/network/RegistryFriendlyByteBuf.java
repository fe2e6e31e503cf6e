// Reemplazo de net.minecraft.network.RegistryFriendlyByteBuf: los bytes de un paquete, escritos y luego leídos.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream escritos = new ByteArrayOutputStream();
    private final DataOutputStream salida = new DataOutputStream(escritos);
    private DataInputStream entrada;

    public void escribirEntero(int valor) {
        try {
            salida.writeInt(valor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void escribirTexto(String valor) {
        try {
            salida.writeUTF(valor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int leerEntero() {
        try {
            return lectura().readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String leerTexto() {
        try {
            return lectura().readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DataInputStream lectura() {
        if (entrada == null) {
            // Reads see only the bytes written before the first read, unlike Minecraft's buffer,
            // which also reads later writes.
            entrada = new DataInputStream(new ByteArrayInputStream(escritos.toByteArray()));
        }
        return entrada;
    }
}
