/*
 * Drives one host game over stubs/mundo.txt with standard output captured. The constructor builds
 * the Juego, feeds it that file and keeps the printed text in inicio. Each jugar call returns only
 * what its own commands printed.
 */
package com.galrelin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import juego.Juego;

/**
 * Una partida del anfitrión sobre stubs/mundo.txt. Cada tanda de órdenes
 * devuelve lo que se imprimió mientras corría.
 */
public final class Partida {
	public final Juego juego;
	public final String inicio;

	public Partida() throws Exception {
		// A one-slot array lets the lambda hand the new Juego back out.
		final Juego[] j = new Juego[1];
		inicio = imprimir(() -> {
			j[0] = new Juego();
			for (String linea : Files.readAllLines(Path.of("stubs/mundo.txt"))) j[0].orden(linea);
		});
		juego = j[0];
	}

	public String jugar(final String... ordenes) throws Exception {
		return imprimir(() -> {
			for (String orden : ordenes) juego.orden(orden);
		});
	}

	interface Accion {
		void hacer() throws Exception;
	}

	private static String imprimir(final Accion accion) throws Exception {
		final PrintStream antes = System.out;
		final ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true, StandardCharsets.UTF_8));
		try {
			accion.hacer();
		} finally {
			// Restored in finally so a failing command does not leave System.out redirected for
			// later tests.
			System.setOut(antes);
		}
		return salida.toString(StandardCharsets.UTF_8);
	}
}
