// Reemplazo de net.minecraft.nbt.CompoundTag: valores de texto por nombre.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only string values, where Minecraft's holds any tag type.
 */
public final class CompoundTag {
    private final Map<String, String> valores = new HashMap<>();

    public void putString(String clave, String valor) {
        valores.put(clave, valor);
    }

    public String getStringOr(String clave, String porDefecto) {
        return valores.getOrDefault(clave, porDefecto);
    }

    public CompoundTag copy() {
        CompoundTag copia = new CompoundTag();
        copia.valores.putAll(valores);
        return copia;
    }
}
