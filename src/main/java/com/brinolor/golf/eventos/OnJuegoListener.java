package com.brinolor.golf.eventos;

/**
 * Esta interfaz se usa para comunicar la activity con la clase de juego
 * 
 */
public interface OnJuegoListener {
	/**
     * Metodo que se ejecutará cuando se termina el juego
     */
    public void finJuego(int golpesJugador1, int golpesJugador2);
}
