/*
 * Adds a music checkbox to the two-button dialog, starting from the value GestorOpciones has
 * stored. Button 1 writes the box's state back before closing; button 2, or closing without a
 * button, leaves the stored value as it was.
 */
package com.brinolor.golf.dialogo;

import android.content.Context;
import android.widget.CheckBox;

import com.brinolor.golf.R;
import com.brinolor.golf.opciones.GestorOpciones;

/**
 * Opcion de musica: Guardar la graba con GestorOpciones, Cancelar la deja como estaba.
 */
public class DialogoOpciones extends Dialogo {
	private GestorOpciones opciones;
	private CheckBox musica;

	public DialogoOpciones(Context contexto) {
		super(contexto, 2);
		opciones = new GestorOpciones(contexto);
		musica = new CheckBox(contexto);
		musica.setText(R.string.musica);
		musica.setChecked(opciones.getMusica());
		contenido.addView(musica);
	}

	/**
	 * The third text is passed only to fill the parameter; Dialogo skips it because only two
	 * buttons exist.
	 */
	public void setTexto(String guardar, String cancelar) {
		setTexto(getContext().getString(R.string.opciones), guardar, cancelar, "");
	}

	@Override
	protected void pulsar(int boton) {
		// Button 1 is the first text given to setTexto, here Guardar.
		if (boton == 1)
			opciones.setMusica(musica.isChecked());
		super.pulsar(boton);
	}
}
