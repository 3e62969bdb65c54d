package com.brinolor.golf.dialogo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Dialogo con un titulo y sus botones. Al pulsar el boton n se guarda n como accion y se cierra;
 * si se cierra de otra forma la accion queda a 0.
 */
public class Dialogo extends Dialog {
	/**
	 * accion is never reset here, so a reused dialog keeps the last button pressed.
	 */
	private int accion;
	private TextView titulo;
	protected Button[] botones;
	/**
	 * Zona entre el titulo y los botones donde los dialogos hijos ponen sus vistas
	 */
	protected LinearLayout contenido;

	/**
	 * numeroBotones must be between 0 and 3, because setTexto supplies only three button texts.
	 */
	public Dialogo(Context contexto, int numeroBotones) {
		super(contexto);
		// requestWindowFeature must run before setContentView, which this constructor calls last.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		LinearLayout layout = new LinearLayout(contexto);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setPadding(20, 20, 20, 20);

		titulo = new TextView(contexto);
		titulo.setGravity(Gravity.CENTER);
		layout.addView(titulo);

		contenido = new LinearLayout(contexto);
		contenido.setOrientation(LinearLayout.VERTICAL);
		layout.addView(contenido);

		botones = new Button[numeroBotones];
		for (int i = 0; i < numeroBotones; i++) {
			// Buttons are numbered from 1 so that 0 can mean no button was pressed.
			final int boton = i + 1;
			botones[i] = new Button(contexto);
			botones[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pulsar(boton);
				}
			});
			layout.addView(botones[i]);
		}
		// Con desplazamiento, para que la tarjeta quepa en pantallas bajas
		ScrollView desplazable = new ScrollView(contexto);
		desplazable.addView(layout);
		this.setContentView(desplazable);
	}

	/**
	 * Pone el titulo y el texto de cada boton; los textos de botones que no hay no se usan.
	 */
	public void setTexto(String titulo, String boton1, String boton2, String boton3) {
		this.titulo.setText(titulo);
		String[] textos = {boton1, boton2, boton3};
		// The loop runs over the buttons that exist, so unused texts are ignored. More than three
		// buttons would throw here.
		for (int i = 0; i < botones.length; i++)
			botones[i].setText(textos[i]);
	}

	/**
	 * Subclasses act before calling super, which records the action and dismisses the dialog.
	 */
	protected void pulsar(int boton) {
		accion = boton;
		dismiss();
	}

	/**
	 * @return el numero del boton pulsado, o 0 si no se pulso ninguno
	 */
	public int getAccion() {
		return accion;
	}
}
