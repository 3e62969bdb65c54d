/*
 * Collects views from a view tree by depth-first recursion: todas adds the root if it has the
 * type, then each child's subtree in child order, so primera and conTexto both return the first
 * match in that pre-order.
 */
package com.brinolor.golf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca vistas como las ve el usuario: por su tipo o por su texto.
 */
public class Vistas {

	public static <T extends View> List<T> todas(View raiz, Class<T> tipo) {
		List<T> lista = new ArrayList<>();
		if (tipo.isInstance(raiz))
			lista.add(tipo.cast(raiz));
		if (raiz instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++)
				lista.addAll(todas(((ViewGroup) raiz).getChildAt(i), tipo));
		return lista;
	}

	public static <T extends View> T primera(View raiz, Class<T> tipo) {
		// Throws IndexOutOfBoundsException when no view has the type.
		return todas(raiz, tipo).get(0);
	}

	public static TextView conTexto(Dialog dialogo, String texto) {
		for (TextView vista : todas(dialogo.getWindow().getDecorView(), TextView.class))
			if (vista.getText().toString().equals(texto))
				return vista;
		// Reached only when no TextView's text equals the string exactly.
		throw new AssertionError("No hay vista con el texto " + texto);
	}
}
