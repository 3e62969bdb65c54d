/*
 * Lists the stored scores of the three courses in one TextView, a header line per course and then
 * one numbered line per slot.
 */
package com.brinolor.golf.dialogo;

import android.content.Context;
import android.widget.TextView;

import com.brinolor.golf.R;
import com.brinolor.golf.puntuaciones.GestorPuntuaciones;

/**
 * Las mejores puntuaciones de cada curso; se cierra con atras o tocando fuera.
 */
public class DialogoPuntuaciones extends Dialogo {

	public DialogoPuntuaciones(Context contexto) {
		// With no buttons, getAccion stays 0 whenever this dialog closes.
		super(contexto, 0);
		setCanceledOnTouchOutside(true);
		GestorPuntuaciones gp = new GestorPuntuaciones(contexto);
		int[] nombres = {R.string.facil, R.string.medio, R.string.dificil};
		// Kept in the same order as nombres, so index c names and selects the same course.
		int[] cursos = {GestorPuntuaciones.facil, GestorPuntuaciones.medio, GestorPuntuaciones.dificil};
		StringBuilder texto = new StringBuilder();
		for (int c = 0; c < cursos.length; c++) {
			texto.append(contexto.getString(nombres[c])).append('\n');
			int[] puntuaciones = gp.getPuntuacion(cursos[c]);
			// 0 es un hueco vacio
			for (int i = 0; i < puntuaciones.length; i++)
				texto.append(i + 1).append(". ").append(puntuaciones[i] == 0 ? "-" : String.valueOf(puntuaciones[i])).append('\n');
		}
		TextView lista = new TextView(contexto);
		lista.setText(texto);
		contenido.addView(lista);
		// The three button texts are ignored because no buttons were created.
		setTexto(contexto.getString(R.string.puntuaciones), "", "", "");
	}
}
