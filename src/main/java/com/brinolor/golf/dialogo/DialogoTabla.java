package com.brinolor.golf.dialogo;

import android.content.Context;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brinolor.golf.R;
import com.brinolor.golf.mapas.GeneradorMapas;

/**
 * Tarjeta del curso: por hoyo el par y los golpes de cada jugador, con sus totales.
 * Continuar da la accion 1 y Salir la 2.
 */
public class DialogoTabla extends Dialogo {
	/**
	 * celdas[fila][columna]: fila 0 cabecera, una por hoyo y la ultima de totales;
	 * columna 0 hoyo, 1 par y despues una por jugador.
	 */
	private TextView[][] celdas;

	public DialogoTabla(Context contexto, int numeroJugadores, int curso) {
		super(contexto, 2);
		int hoyos = GeneradorMapas.mapasXCurso;
		// Rows are the header, one per hole and the totals. For example, 12 holes and 2 players
		// give 14 x 4 cells.
		celdas = new TextView[hoyos + 2][2 + numeroJugadores];
		TableLayout tabla = new TableLayout(contexto);
		for (int fila = 0; fila < celdas.length; fila++) {
			TableRow tableRow = new TableRow(contexto);
			for (int columna = 0; columna < celdas[fila].length; columna++) {
				celdas[fila][columna] = new TextView(contexto);
				celdas[fila][columna].setPadding(10, 2, 10, 2);
				tableRow.addView(celdas[fila][columna]);
			}
			tabla.addView(tableRow);
		}
		celdas[0][0].setText(R.string.hoyo);
		celdas[0][1].setText(R.string.par);
		for (int jugador = 1; jugador <= numeroJugadores; jugador++)
			celdas[0][1 + jugador].setText(contexto.getString(R.string.jugador) + " " + jugador);
		int total = 0;
		for (int i = 0; i < hoyos; i++) {
			int par = GeneradorMapas.par(i, curso);
			total += par;
			celdas[i + 1][0].setText(String.valueOf(i + 1));
			celdas[i + 1][1].setText(String.valueOf(par));
		}
		celdas[hoyos + 1][0].setText(R.string.total);
		// The total par is the sum of the per-hole pars.
		celdas[hoyos + 1][1].setText(String.valueOf(total));
		contenido.addView(tabla);
	}

	/**
	 * @param jugador 1 o 2
	 * @param golpes los golpes de cada hoyo
	 */
	public void setPuntuaciones(int jugador, int[] golpes) {
		// The golpes array may be shorter than the course, which leaves later rows empty. Player 1
		// fills column 2, and the totals row is always the last.
		int total = 0;
		for (int i = 0; i < golpes.length; i++) {
			total += golpes[i];
			celdas[i + 1][1 + jugador].setText(String.valueOf(golpes[i]));
		}
		celdas[celdas.length - 1][1 + jugador].setText(String.valueOf(total));
	}

	/**
	 * Deja solo el boton Salir, tras el ultimo hoyo del curso
	 */
	public void setUnBoton() {
		// Hiding button 1 (Continuar) leaves only Salir, which still returns action 2.
		botones[0].setVisibility(View.GONE);
	}

	public void setTexto(String continuar, String salir) {
		setTexto("", continuar, salir, "");
	}
}
