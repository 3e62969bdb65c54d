package com.brinolor.golf.puntuaciones;

import android.content.Context;
import android.content.SharedPreferences;

/*
* Clase que gestiona las mejores puntuaciones del usuario en cada nivel.
*
*/
public class GestorPuntuaciones{
	
	private SharedPreferences puntuaciones;
	private SharedPreferences.Editor editorPuntuaciones;  
	/**
	 * Número de puntuaciones que se guardan por cada nivel.
	 */
	public static final int puntuacionesGuardadas=5;
	public static final int facil=0;
	public static final int medio=1;
	public static final int dificil=2;
	
	/**
	 * Constructor de GestorPuntuaciones.
	 * @param contexto El contexto desde el que se llama.
	 */
	public GestorPuntuaciones(Context contexto){
		puntuaciones = contexto.getSharedPreferences("TetrisPuntuaciones", Context.MODE_PRIVATE);
		editorPuntuaciones=puntuaciones.edit(); // Habilita la escritura en archivo
	}
	
	/**
	 * Inserta la puntuación de un nivel concreto entre las guardadas, ordenadas de menor a mayor.
	 * @param nivel El nivel en el que se quiere guardar la puntuación.
	 * @param puntuacion La puntuación a guardar.
	 */
	public void setPuntuacion(int nivel, int puntuacion) { 
		String nombre="";
		// The scores are kept in ascending order with lower being better; 0 marks an empty slot.
		int[] puntuacionAct=new int[puntuacionesGuardadas];
		int[] puntuacionNew=new int[puntuacionesGuardadas];
		int i,j;
		
		// An unknown level leaves the name empty, so its keys become "0" to "4".
		if (nivel==facil) nombre="facil";
		else if (nivel==medio) nombre="medio";
		else if (nivel==dificil) nombre="dificil";
		
		
		for(i=0;i<puntuacionesGuardadas;i++){
			String nombreP=nombre+i;	    
			puntuacionAct[i]=puntuaciones.getInt(nombreP, 0);  
			puntuacionNew[i]=puntuaciones.getInt(nombreP, 0);
		}
		
		i=0;
		boolean parar=false;
		while (i<puntuacionesGuardadas && !parar){
			// The new score goes in front of the first worse or empty slot. The later entries
			// shift down by one and the last one is dropped. For example, [3,5,0,0,0] with a new
			// score of 4 becomes [3,4,5,0,0]. A score of 0 is stored as if the slot were empty,
			// and a score worse than all five full slots is thrown away.
			if (puntuacion<puntuacionAct[i] || puntuacionAct[i]==0){
				puntuacionNew[i]=puntuacion;
				for (j=i+1;j<puntuacionesGuardadas;j++)
					puntuacionNew[j]=puntuacionAct[j-1];
				parar=true;
			}
			else{
				i++;
			}
		}
		
		for(i=0;i<puntuacionesGuardadas;i++){
			String nombreP=nombre+i;
			editorPuntuaciones.putInt(nombreP, puntuacionNew[i]);
			
		}
		// All keys are written in one commit, so the list is saved in a single step.
		editorPuntuaciones.commit();  
	}

	/**
	 * Devuelve todas las puntuaciones de un nivel concreto.
	 * @param nivel El nivel que se quiere ver
	 * @return un array de enteros que contiene PUNTUACIONES cada uno
	 */
	public int[] getPuntuacion(int nivel){
	    String nombre="";
	    int[] puntuacionAct=new int[puntuacionesGuardadas];
	    
	    if (nivel==facil) nombre="facil";
		else if (nivel==medio) nombre="medio";
		else if (nivel==dificil) nombre="dificil";
	    
		for(int i=0;i<puntuacionesGuardadas;i++){
			String nombreP=nombre+i;
			puntuacionAct[i]=puntuaciones.getInt(nombreP, 0);
			
		}
		return puntuacionAct;
	}
	
	/**
	 * Borra todas las puntuaciones guardadas
	 */
	public void resetPuntuacion() {
		String nombre="";
		// This loop covers levels 0 to dificil and relies on facil, medio and dificil being the
		// numbers 0, 1 and 2.
		for(int nivel=0;nivel<=dificil;nivel++){
		    
		    if (nivel==facil) nombre="facil";
			else if (nivel==medio) nombre="medio";
			else if (nivel==dificil) nombre="dificil";
		    
			for(int i=0;i<puntuacionesGuardadas;i++){
				String nombreP=nombre+i;	    
				editorPuntuaciones.putInt(nombreP, 0);
				
			}
		}
		editorPuntuaciones.commit();  
	}
	
}
