// Reemplazo de net.minecraft.world.entity.player.Player: lugar, rumbo, manos e inventario de un jugador.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    /** El jugador cuyo lugar, rumbo e inventario se ven: él mismo, o el del servidor para el del cliente. */
    private final Player cuerpo;
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventario = new Inventory();
    private ItemStack otraMano = ItemStack.EMPTY;
    public double x, y, z;
    public float yRot;
    public Level nivel;
    public int tickCount;

    protected Player(Player cuerpo) {
        this.cuerpo = cuerpo == null ? this : cuerpo;
    }

    public UUID getUUID() {
        return cuerpo.uuid;
    }

    public double getX() {
        return cuerpo.x;
    }

    public double getZ() {
        return cuerpo.z;
    }

    public float getYRot() {
        return cuerpo.yRot;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(cuerpo.x), (int) Math.floor(cuerpo.y), (int) Math.floor(cuerpo.z));
    }

    public Level level() {
        return cuerpo.nivel;
    }

    public Inventory getInventory() {
        return cuerpo.inventario;
    }

    /** La mano principal es la casilla 0 de la barra. */
    public ItemStack getItemInHand(InteractionHand mano) {
        return mano == InteractionHand.MAIN_HAND ? cuerpo.inventario.getItem(0) : cuerpo.otraMano;
    }

    public void setItemInHand(InteractionHand mano, ItemStack stack) {
        if (mano == InteractionHand.MAIN_HAND) {
            cuerpo.inventario.setItem(0, stack);
        } else {
            cuerpo.otraMano = stack;
        }
    }
}
