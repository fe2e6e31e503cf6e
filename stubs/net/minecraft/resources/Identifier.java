// Reemplazo de net.minecraft.resources.Identifier: un identificador espacio:ruta.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * No character checks, unlike Minecraft, which throws.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
