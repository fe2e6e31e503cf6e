// Reemplazo de net.fabricmc.api.ModInitializer: el punto de entrada "main" de fabric.mod.json.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
