// Reemplazo de net.minecraft.network.protocol.common.custom.CustomPacketPayload: una carga de red con su tipo.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
