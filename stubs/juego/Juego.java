// El anfitrión: hace de Fabric Loader, del servidor y del cliente para jugar el mod con órdenes escritas.
package juego;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Juego {
    static {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("org.slf4j.simpleLogger.log.galrelin", "info");
    }

    private static final Identifier BIOMAS = Identifier.fromNamespaceAndPath("minecraft", "worldgen/biome");
    private static final Identifier DIMENSIONES = Identifier.fromNamespaceAndPath("minecraft", "dimension");

    public final MinecraftServer servidor = new MinecraftServer();
    public final Minecraft cliente;
    public final ServerPlayer jugador;
    private int mx, my;

    /** Carga el mod desde su fabric.mod.json y hace entrar al jugador. */
    public Juego() throws ReflectiveOperationException, IOException {
        Event.vaciarTodos();
        PayloadTypeRegistry.vaciar();
        ServerPlayNetworking.vaciar();
        ClientPlayNetworking.vaciar();
        cliente = new Minecraft();

        JsonObject entradas;
        try (Reader r = new InputStreamReader(Juego.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entradas = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Here both main and client entrypoints run in one process, main first, whereas Fabric
        // Loader runs client entrypoints only on a physical client. Each entry is also read only
        // as a class name built through its no-argument constructor, while Fabric also accepts
        // field and method references.
        for (String lado : new String[] {"main", "client"}) {
            for (JsonElement clase : entradas.getAsJsonArray(lado)) {
                Object punto = Class.forName(clase.getAsString()).getDeclaredConstructor().newInstance();
                if (punto instanceof ModInitializer m) {
                    m.onInitialize();
                } else {
                    ((ClientModInitializer) punto).onInitializeClient();
                }
            }
        }

        jugador = new ServerPlayer(nivel("minecraft:overworld"), 0, 64, 0);
        List<Item> pestania = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).oyentes()
                .forEach(o -> o.modifyOutput(pestania::add));
        for (int i = 0; i < pestania.size() && i < 9; i++) {
            jugador.getInventory().setItem(i, new ItemStack(pestania.get(i)));
        }
        servidor.jugadores.add(jugador);
        cliente.player = new LocalPlayer(jugador);
    }

    public static void main(String[] args) throws Exception {
        Juego juego = new Juego();
        if (args.length == 0) {
            juego.leer(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
        }
        for (String archivo : args) {
            try (BufferedReader r = Files.newBufferedReader(Path.of(archivo))) {
                juego.leer(r);
            }
        }
        juego.terminar();
    }

    private void leer(BufferedReader r) throws IOException {
        for (String linea = r.readLine(); linea != null; linea = r.readLine()) {
            orden(linea);
        }
    }

    /** Una orden; las desconocidas o con números malos se dicen y se saltan. */
    public void orden(String linea) {
        String[] p = linea.trim().split("\\s+");
        if (p[0].isEmpty() || p[0].startsWith("#")) {
            return;
        }
        Screen pantalla = cliente.gui.screen();
        try {
            switch (p[0]) {
                case "bioma" -> {
                    for (int i = 1; i < p.length; i++) {
                        aqui().biomas.add(bioma(p[i]));
                    }
                }
                case "estructura" -> {
                    List<Holder<Biome>> biomas = new ArrayList<>();
                    for (int i = 2; i < p.length; i++) {
                        biomas.add(bioma(p[i]));
                    }
                    Registry.register(servidor.estructuras, new ResourceKey<>(Registries.STRUCTURE.identifier(), id(p[1])),
                            new Structure(new HolderSet<>(biomas)));
                }
                case "en" -> {
                    Holder<Structure> tipo = servidor.estructuras.listElements()
                            .filter(e -> e.key().identifier().equals(id(p[1]))).findFirst().orElse(null);
                    BlockPos pos = new BlockPos(Integer.parseInt(p[2]), Integer.parseInt(p[3]), Integer.parseInt(p[4]));
                    if (tipo == null) {
                        System.out.println("Estructura desconocida: " + p[1]);
                    } else {
                        aqui().enPie.add(new ServerLevel.EnPie(tipo, pos));
                    }
                }
                case "ir" -> {
                    double x = Double.parseDouble(p[1]), z = Double.parseDouble(p[2]);
                    jugador.yRot = p.length > 3 ? Float.parseFloat(p[3]) : jugador.yRot;
                    jugador.x = x;
                    jugador.z = z;
                }
                case "viajar" -> jugador.nivel = nivel(p[1]);
                case "usar" -> {
                    ItemStack mano = jugador.getItemInHand(InteractionHand.MAIN_HAND);
                    if (!mano.isEmpty()) {
                        mano.getItem().use(jugador.level(), jugador, InteractionHand.MAIN_HAND);
                    }
                }
                case "esperar" -> {
                    for (int n = Integer.parseInt(p[1]); n > 0; n--) {
                        tick();
                    }
                }
                case "ver" -> System.out.println("[cuadro]\n" + cliente.dibujar(mx, my));
                case "clic" -> {
                    int x = Integer.parseInt(p[1]), y = Integer.parseInt(p[2]);
                    mx = x;
                    my = y;
                    cliente.dibujar(mx, my);
                    if (pantalla != null) {
                        pantalla.mouseClicked(new MouseButtonEvent(mx, my, 0), false);
                    }
                }
                case "rueda" -> {
                    int n = Integer.parseInt(p[1]);
                    if (pantalla != null) {
                        pantalla.mouseScrolled(mx, my, 0, n);
                    }
                }
                case "esc" -> cliente.setScreenAndShow(null);
                default -> System.out.println("Orden desconocida: " + linea.trim());
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println("Número inválido o ausente: " + linea.trim());
        }
    }

    /** Un tick: el servidor, el cliente y la pantalla abierta dibujada. */
    public void tick() {
        servidor.ticks++;
        // Server and client tick in lockstep on one thread, server end-tick listeners first,
        // whereas in Minecraft the client and the integrated server tick on separate threads.
        jugador.tickCount++;
        ServerTickEvents.END_SERVER_TICK.oyentes().forEach(o -> o.onEndTick(servidor));
        ClientTickEvents.END_CLIENT_TICK.oyentes().forEach(o -> o.onEndTick(cliente));
        cliente.dibujar(mx, my);
    }

    /** Fin de la entrada: la demo sigue hasta que el juego se detiene; luego el jugador se desconecta. */
    public void terminar() {
        if (Boolean.getBoolean("galrelin.demo")) {
            for (int i = 0; i < 5000 && !cliente.detenido; i++) {
                tick();
            }
        }
        ServerPlayConnectionEvents.DISCONNECT.oyentes()
                .forEach(o -> o.onPlayDisconnect(new ServerPlayConnectionEvents.Conexion(jugador), servidor));
        servidor.jugadores.remove(jugador);
    }

    private ServerLevel aqui() {
        return jugador.level();
    }

    private ServerLevel nivel(String nombre) {
        return servidor.niveles.computeIfAbsent(new ResourceKey<Level>(DIMENSIONES, id(nombre)),
                clave -> new ServerLevel(servidor, clave));
    }

    private static Holder<Biome> bioma(String nombre) {
        return new Holder.Reference<>(new ResourceKey<>(BIOMAS, id(nombre)), new Biome());
    }

    private static Identifier id(String texto) {
        int p = texto.indexOf(':');
        return p < 0 ? Identifier.fromNamespaceAndPath("minecraft", texto)
                : Identifier.fromNamespaceAndPath(texto.substring(0, p), texto.substring(p + 1));
    }
}
