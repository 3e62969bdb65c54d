package com.brinolor.golf.opciones;

import android.content.Context;
import android.content.SharedPreferences;

/*
* Clase que gestiona las preferencias por defecto de la aplicacion
*
*/
public class GestorOpciones{
	
	private SharedPreferences opciones;
	private SharedPreferences.Editor editorOpciones;  
	
	/**
	 * @param contexto El contexto desde el que se llama.
	 */
	public GestorOpciones(Context contexto){
		opciones = contexto.getSharedPreferences("minigolfOpciones", Context.MODE_PRIVATE);
		editorOpciones=opciones.edit();
	}
	
	/**
	 * Metodo para guardar la opcion de musica en el movil
	 * @param musica Opcion de musica, true para encendida, false para apagada
	 * 
	 */
	public void setMusica(boolean musica) { 
		String nombre="musica";
		editorOpciones.putBoolean(nombre, musica);	    
		// commit writes synchronously and blocks the caller until the value is stored.
		editorOpciones.commit();  
	}

	/**
	 * Devuelve la opcion de musica
	 * @return la opcion de musica guardada o true en el caso de que no se haya guardado ninguna
	 */
	public boolean getMusica(){
	    String nombre="musica";
		// With no saved value this returns true, so music starts on by default.
		boolean musica=opciones.getBoolean(nombre, true); 
		return musica;
	}
	
}
