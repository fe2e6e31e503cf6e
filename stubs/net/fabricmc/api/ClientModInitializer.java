// Reemplazo de net.fabricmc.api.ClientModInitializer: el punto de entrada "client" de fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
