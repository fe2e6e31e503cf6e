// Reemplazo de net.minecraft.client.input.MouseButtonEvent: un clic del ratón.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
