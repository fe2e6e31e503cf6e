/*
 * Collects structure finds (id and block position) pushed in through agregar, progreso and
 * terminar, and shows them as a scrollable, distance-sorted list with a heading arrow per row,
 * plus a top-down radar when the panel is wide enough. init must run before drawing, because it
 * computes the panel, list and radar rectangles that every later draw and hit test reads. Each
 * frame extractRenderState rebuilds the rows from the player's current position, clamps the scroll
 * offset and records which row is under the cursor in hoverFila. The radar then reads hoverFila,
 * and so does mouseClicked, which turns the hovered row into an ElegirPayload that points the
 * compass.
 */
package com.galrelin.client;

import com.galrelin.Buscador;
import com.galrelin.ElegirPayload;
import com.galrelin.Estructuras;
import com.galrelin.ModItems;
import com.galrelin.RefrescarPayload;
import com.galrelin.Rumbo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.LodestoneTracker;

import org.joml.Matrix3x2fStack;

/** Lista de todas las estructuras encontradas, con flecha de rumbo, distancia y un radar. */
public class PantallaGalrelin extends Screen {
    /**
     * Row height in pixels; also the scroll step for one wheel notch.
     */
    private static final int FILA = 24;

    /**
     * Distance is horizontal only (X and Z), measured from the block's center.
     */
    private record Fila(String id, BlockPos pos, double distancia) {}

    /**
     * Holds at most one entry per id, because agregar replaces any older one.
     */
    private final List<Buscador.Entrada> entradas = new ArrayList<>();
    private final int total;
    /**
     * Checked-so-far counter for the progress bar, used with total as the denominator.
     */
    private int revisados;
    private boolean terminada;
    /**
     * Pixel offset into the list; mouseScrolled can push it out of range, and the next frame
     * clamps it.
     */
    private float scroll;
    /** Estructura elegida con un clic en esta pantalla, para resaltarla. */
    private String elegidoId = "";
    /**
     * Null until the first click; while null, the highlight follows the compass the player
     * carries.
     */
    private BlockPos elegidoPos;
    /** Fila bajo el cursor (su nodo se agranda en el radar). -1 si ninguna. */
    private int hoverFila = -1;

    /** true: una entrada por tipo de estructura · false: todas, incluidas las variantes. */
    private boolean agrupar = true;
    /** Filas tras el filtro, para el contador de la cabecera. */
    private int filasVisibles;
    private Button botonVariantes;

    /**
     * Panel rectangle, computed in init.
     */
    private int px, py, pw, ph;
    /**
     * List area inside the panel, also used as the scissor and hover bounds.
     */
    private int lx, ly, lw, lh;
    /**
     * Radar disk center and radius.
     */
    private int rcx, rcy, rr;
    /**
     * The radar is shown only when the panel is at least 330 px wide.
     */
    private boolean hayRadar;

    public PantallaGalrelin(int total) {
        super(Component.literal("Brújula de Estructuras"));
        this.total = total;
    }

    /**
     * Replacing the entry also moves it to the end, but the order does not matter because filas()
     * sorts by distance.
     */
    public void agregar(String id, BlockPos pos) {
        entradas.removeIf(e -> e.id().equals(id)); // mismo id: queda la más reciente
        entradas.add(new Buscador.Entrada(id, pos));
    }

    public void progreso(int hechos) {
        revisados = hechos;
    }

    /**
     * Forces the counter to total so the status text and the bar show completion.
     */
    public void terminar() {
        terminada = true;
        revisados = total;
    }

    public boolean terminada() {
        return terminada;
    }

    public int cantidad() {
        return entradas.size();
    }

    /** Filas dibujadas: todas las encontradas y ordenadas por distancia. Agrupar conserva la más cercana de cada tipo. */
    private List<Fila> filas() {
        LocalPlayer j = minecraft.player;
        // With no player, distances are measured from X 0, Z 0.
        double x = j == null ? 0 : j.getX(), z = j == null ? 0 : j.getZ();
        List<Fila> r = new ArrayList<>();
        for (Buscador.Entrada e : entradas) {
            // The +0.5 targets the block center: a player at (0.5, 0.5) and a structure at (3, 4)
            // give hypot(3, 4) = 5.
            r.add(new Fila(e.id(), e.pos(), Math.hypot(e.pos().getX() + 0.5 - x, e.pos().getZ() + 0.5 - z)));
        }
        r.sort(Comparator.comparingDouble(Fila::distancia));
        // After the ascending sort, the first row of each family wins, because Set.add returns
        // false for later rows of that family. With two rows of one family at 300 m and 120 m,
        // only the 120 m row stays.
        if (agrupar) {
            Set<String> vistas = new HashSet<>();
            r.removeIf(f -> !vistas.add(Estructuras.familia(f.id())));
        }
        return r;
    }

    /** Tras un clic, la elegida es esa exacta (id + posición); si no, la que sigue la brújula que lleva el jugador. */
    private boolean esLaElegida(Fila f) {
        // After a click, a row matches only on both id and position, so a row hidden by grouping
        // leaves nothing highlighted.
        if (elegidoPos != null) return f.id().equals(elegidoId) && f.pos().equals(elegidoPos);
        if (minecraft.player == null) return false;
        ItemStack b = Rumbo.buscar(minecraft.player);
        // The compass target is compared by position alone, not dimension, together with the name
        // Rumbo reports as followed.
        LodestoneTracker t = b.isEmpty() ? null : b.get(DataComponents.LODESTONE_TRACKER);
        Optional<GlobalPos> obj = t == null ? Optional.empty() : t.target();
        return obj.isPresent() && obj.get().pos().equals(f.pos()) && Rumbo.nombreSeguido(b).equals(f.id());
    }

    private void elegir(Fila f) {
        // Set locally before sending, so the highlight appears at once without waiting for any
        // reply.
        elegidoId = f.id();
        elegidoPos = f.pos();
        ClientPlayNetworking.send(new ElegirPayload(f.id(), f.pos()));
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.AMETHYST_BLOCK_CHIME, 1.4f, 1f));
    }

    private String recortar(String texto, int ancho) {
        if (font.width(texto) <= ancho) return texto;
        // Cuts the text short enough to leave room for the ellipsis inside the requested width.
        return font.plainSubstrByWidth(texto, ancho - font.width("…")) + "…";
    }

    private static String metros(double d) {
        int m = (int) Math.round(d);
        // Rounds first, then splits thousands: 1234.4 gives "1.234 m", 999.6 rounds to 1000 and
        // gives "1.000 m", and 42 gives "42 m".
        return m >= 1000 ? String.format("%d.%03d m", m / 1000, m % 1000) : m + " m";
    }

    private Component textoVariantes() {
        return Component.literal(agrupar ? "Variantes: ocultas" : "Variantes: todas");
    }

    @Override
    protected void init() {
        // Runs again on each resize. The panel is capped at 420x250 and keeps an 8 px margin on
        // each side.
        pw = Math.min(width - 16, 420);
        ph = Math.min(height - 16, 250);
        px = (width - pw) / 2;
        py = (height - ph) / 2;
        hayRadar = pw >= 330;
        // At a width of 500, pw is 420, the radar fits, and the list width is 420 - 16 - 140 =
        // 264.
        int radarCol = hayRadar ? 140 : 0;

        lx = px + 8;
        ly = py + 34;
        lw = pw - 16 - radarCol;
        lh = ph - 34 - 22;

        rr = 56;
        // The radar sits centered in the right-hand column, just below the top of the list.
        rcx = px + pw - 8 - radarCol / 2;
        rcy = ly + rr + 14;

        addRenderableWidget(Button.builder(Component.literal("Actualizar"), b -> ClientPlayNetworking.send(new RefrescarPayload()))
                .bounds(px + pw - 8 - 70, py + 6, 70, 18).build());
        // Toggling grouping flips the flag, resets the scroll and relabels the button from the new
        // state.
        botonVariantes = addRenderableWidget(Button.builder(textoVariantes(), b -> {
                    agrupar = !agrupar;
                    scroll = 0; // el alcance y la lista cambian bajo la posición vieja
                    b.setMessage(textoVariantes());
                })
                .bounds(px + pw - 8 - 70 - 4 - 104, py + 6, 104, 18).build());
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false means the game keeps running while this screen is open.
        return false;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fillGradient(0, 0, width, height, 0xB0070A14, 0xD0070A14); // translúcido, el mundo se ve detrás
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mx, int my, float partialTick) {
        g.fill(px - 1, py - 1, px + pw + 1, py + ph + 1, 0xFFB5801A); // marco
        g.fill(px, py, px + pw, py + ph, 0xFF120C26);
        g.fill(px, py, px + pw, py + 30, 0xFF1D1340); // cabecera

        g.item(new ItemStack(ModItems.GALRELIN), px + 8, py + 7);
        g.text(font, "Brújula de Estructuras", px + 30, py + 6, 0xFFFFD84A, true);

        // Rebuilt every frame, so order and distances follow the player as they move.
        List<Fila> filas = filas();
        filasVisibles = filas.size();
        // When finished, the count shows rows after grouping, not the raw number of entries.
        String estado = terminada
                ? entradas.isEmpty() ? "No hay estructuras cerca"
                : filasVisibles + " estructuras encontradas"
                : "Explorando el mundo… " + revisados + "/" + Math.max(total, 1);
        g.text(font, estado, px + 30, py + 18, terminada ? 0xFF9DEBF0 : 0xFFB8B0D8, false);
        if (!terminada) {
            int bx0 = lx, bx1 = lx + lw, by = py + 29;
            g.fill(bx0, by, bx1, by + 2, 0xFF2A2250);
            // The fill is proportional to progress: with total 40, 10 checked and a 264 px list,
            // the bar is 66 px wide.
            g.fill(bx0, by, bx0 + (int) ((bx1 - bx0) * ((float) revisados / Math.max(total, 1))), by + 2, 0xFF6BF2F5);
        }

        // Alcance del radar: la más lejana, con un mínimo de 200.
        double maximo = 200;
        // Radar range: the distance of the farthest row, with a floor of 200.
        for (Fila f : filas) {
            maximo = Math.max(maximo, f.distancia());
        }

        // With 12 rows (288 px) and lh = 194, maxScroll is 94.
        float maxScroll = Math.max(0, filas.size() * FILA - lh);
        scroll = Math.clamp(scroll, 0, maxScroll);
        // Reset every frame, so only a row drawn under the cursor this frame counts.
        hoverFila = -1;

        g.fill(lx - 1, ly - 1, lx + lw + 1, ly + lh + 1, 0xFF2A2250);
        g.fill(lx, ly, lx + lw, ly + lh, 0xFF0C0818);
        g.enableScissor(lx, ly, lx + lw, ly + lh);
        LocalPlayer j = minecraft.player;
        for (int i = 0; i < filas.size(); i++) {
            int y = ly + i * FILA - (int) scroll;
            // Rows that lie wholly outside the visible window are skipped.
            if (y + FILA < ly || y > ly + lh) {
                continue;
            }
            Fila f = filas.get(i);
            // The hover test uses the row clipped to the list, so the hidden part of a partly
            // scrolled row does not react.
            boolean hover = mx >= lx && mx < lx + lw && my >= Math.max(y, ly) && my < Math.min(y + FILA, ly + lh);
            if (hover) hoverFila = i;
            boolean elegida = esLaElegida(f);

            // The selected color takes priority over the hover color.
            g.fill(lx, y, lx + lw, y + FILA - 1, elegida ? 0xFF123D44 : hover ? 0xFF251A4D : 0xFF160F2E);
            g.fill(lx, y, lx + 2, y + FILA - 1, Iconos.color(f.id())); // filete del color de la estructura
            if (elegida) {
                g.outline(lx, y, lw, FILA - 1, 0xFF6BF2F5); // la brújula le sigue a esa
            }
            g.item(Iconos.icono(f.id()), lx + 6, y + 4);
            String dist = metros(f.distancia());
            // The name's width budget subtracts the 28 px icon column, the distance text and 34 px
            // kept for the arrow.
            g.text(font, recortar(Estructuras.nombre(f.id()), lw - 28 - font.width(dist) - 34), lx + 28, y + 3, elegida ? 0xFF8CF5FA : 0xFFFFFFFF, true);
            g.text(font, "X " + f.pos().getX() + "   Z " + f.pos().getZ() + (elegida ? "   ★ siguiendo" : ""), lx + 28, y + 13, elegida ? 0xFF6BF2F5 : 0xFF8C86AA, false);
            g.text(font, dist, lx + lw - 24 - font.width(dist), y + 8, 0xFFFFE066, true);
            if (j != null) {
                flecha(g, lx + lw - 12, y + FILA / 2 - 1, f, j, 0xFFFFFFFF);
            }
        }
        g.disableScissor();

        if (maxScroll > 0) { // barrita del scroll
            // Thumb height is lh²/(lh + maxScroll), with a minimum of 12. With lh 194 and
            // maxScroll 94 that is 37636 / 288, about 130 px, and it moves over the remaining 64
            // px in step with scroll.
            int altoBarra = Math.max(12, (int) (lh * lh / (lh + maxScroll)));
            int yBarra = ly + (int) ((lh - altoBarra) * (scroll / maxScroll));
            g.fill(lx + lw - 3, yBarra, lx + lw - 1, yBarra + altoBarra, 0x80FFFFFF);
        }

        g.text(font, "Clic en una estructura para apuntar la brújula · Esc para cerrar", lx, py + ph - 14, 0xFF8C86AA, false);

        if (hayRadar) {
            radar(g, filas, maximo, mx, my);
        }

        // Drawn last so the widgets appear above the panel.
        super.extractRenderState(g, mx, my, partialTick);
    }

    /** Flecha: arriba = adonde mira el jugador. */
    private void flecha(GuiGraphicsExtractor g, int cx, int cy, Fila f, LocalPlayer j, int color) {
        // The fills below draw an upward arrow in local coordinates, and rotating the pose about
        // (cx, cy) makes it point at the target.
        double rel = anguloRelativo(f.pos(), j);
        Matrix3x2fStack pose = g.pose();
        pose.pushMatrix();
        pose.translate(cx, cy);
        pose.rotate((float) rel);
        g.fill(-1, -5, 1, 4, color); // eje
        g.fill(-2, -4, 2, -3, color); // punta en varios píxeles
        g.fill(-3, -3, 3, -2, color);
        pose.popMatrix();
    }

    /** Ángulo relativo del destino, en radianes, 0 = al frente. */
    private static double anguloRelativo(BlockPos pos, LocalPlayer j) {
        // Offsets from the player to the block center.
        double dx = pos.getX() + 0.5 - j.getX();
        double dz = pos.getZ() + 0.5 - j.getZ();
        // wrap a [-180,180): un blanco a la izquierda gira corto, no casi una vuelta entera.
        double yawDestino = Math.toDegrees(Math.atan2(-dx, dz));
        // Java's % can return a negative result, so adding 540 before the second modulo keeps it
        // non-negative. A difference of 340 becomes (340 + 540) % 360 - 180 = -20, and -350
        // becomes 10.
        double rel = ((yawDestino - j.getYRot()) % 360 + 540) % 360 - 180;
        return Math.toRadians(rel);
    }

    /** Radar cenital: arriba es adonde mirás. Más cerca del centro, más cerca de donde estás. */
    private void radar(GuiGraphicsExtractor g, List<Fila> filas, double maximo, int mx, int my) {
        LocalPlayer j = minecraft.player;
        if (j == null) return;

        // Fills the disk as one horizontal span per pixel row, with half-width sqrt(rr² - y²).
        for (int y = -rr; y <= rr; y++) { // disco
            int hw = (int) Math.sqrt(rr * rr - y * y);
            g.fill(rcx - hw, rcy + y, rcx + hw + 1, rcy + y + 1, 0xFF0C0818);
        }
        // A 0.02 rad step gives roughly 314 dots per ring, with no gaps at a radius of 56.
        for (double a = 0; a < Math.PI * 2; a += 0.02) { // borde y un anillo a media distancia
            for (double k : new double[]{0.5, 1.0}) {
                int x = (int) Math.round(rcx + Math.sin(a) * rr * k);
                int y = (int) Math.round(rcy - Math.cos(a) * rr * k);
                g.fill(x, y, x + 1, y + 1, k == 1.0 ? 0xFF4A3C8A : 0xFF2A2250);
            }
        }
        g.fill(rcx, rcy - rr, rcx + 1, rcy + rr + 1, 0xFF1D1640); // ejes en cruz
        g.fill(rcx - rr, rcy, rcx + rr + 1, rcy + 1, 0xFF1D1640);

        // Letra del norte geográfico, para orientarse aunque la flecha apunte a otro lado.
        double norte = Math.toRadians(((180 - j.getYRot()) % 360 + 540) % 360 - 180);
        int nx = (int) Math.round(rcx + Math.sin(norte) * (rr + 7));
        int ny = (int) Math.round(rcy - Math.cos(norte) * (rr + 7));
        g.text(font, "N", nx - font.width("N") / 2, ny - 4, 0xFFFF5A5A, true);

        // The bounds check guards the index before using it on this frame's list.
        Fila hover = hoverFila >= 0 && hoverFila < filas.size() ? filas.get(hoverFila) : null;
        for (Fila f : filas) {
            double rel = anguloRelativo(f.pos(), j);
            // With a 400 m range, a row at 100 m lands at rr·0.5 = 28 px rather than the 14 px a
            // linear scale would give.
            double r = rr * Math.sqrt(Math.min(1, f.distancia() / maximo)); // raíz: separa las cercanas del centro
            int x = (int) Math.round(rcx + Math.sin(rel) * r);
            int y = (int) Math.round(rcy - Math.cos(rel) * r);
            // Marked rows grow from half-size 2 to 3 and get a white border instead of a black
            // one.
            boolean marcada = f == hover || esLaElegida(f); // la que sigue, siempre se ve
            int t = marcada ? 3 : 2;
            g.fill(x - t - 1, y - t - 1, x + t + 2, y + t + 2, marcada ? 0xFFFFFFFF : 0xFF000000);
            g.fill(x - t, y - t, x + t + 1, y + t + 1, Iconos.color(f.id()));
        }
        // Four stacked spans draw the player's upward arrow at the center.
        g.fill(rcx, rcy - 3, rcx + 1, rcy - 2, 0xFFFFFFFF); // tu flecha, al frente siempre
        g.fill(rcx - 1, rcy - 2, rcx + 2, rcy - 1, 0xFFFFFFFF);
        g.fill(rcx - 2, rcy - 1, rcx + 3, rcy, 0xFFFFFFFF);
        g.fill(rcx - 2, rcy, rcx + 3, rcy + 1, 0xFFFFFFFF);

        int ty = rcy + rr + 12; // detalle de la estructura bajo el cursor, acotado al ancho del disco
        // The 132 px text block is centered under the disk.
        int tx = rcx - 66;
        if (hover != null) {
            g.text(font, recortar(Estructuras.nombre(hover.id()), 132), tx, ty, 0xFFFFFFFF, true);
            g.text(font, "X " + hover.pos().getX() + "  Z " + hover.pos().getZ(), tx, ty + 11, 0xFF8C86AA, false);
            g.text(font, metros(hover.distancia()) + " de distancia", tx, ty + 22, 0xFFFFE066, false);
        } else {
            g.text(font, "Arriba = adonde mirás", tx, ty, 0xFF8C86AA, false);
            g.text(font, "Alcance " + metros(maximo), tx, ty + 11, 0xFF8C86AA, false);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doble) {
        // Widgets get the click first, so pressing a button never also selects a row.
        if (super.mouseClicked(event, doble)) return true;
        // Relies on hoverFila from the last frame and rebuilds the rows with bounds checking,
        // because entries may have changed since that frame.
        if (event.button() == 0 && hoverFila >= 0) { // clic izquierdo en una fila: elegir a cuál apunta la brújula
            List<Fila> filas = filas();
            if (hoverFila < filas.size()) {
                elegir(filas.get(hoverFila));
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double sx, double sy) {
        // One notch moves one row: a positive sy (wheel up) lowers the offset. The event is always
        // consumed, and the next frame clamps the result.
        scroll -= (float) (sy * FILA);
        return true;
    }
}
