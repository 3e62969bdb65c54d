package com.brinolor.golf.juego;

import com.brinolor.golf.tablero.Tablero;

/**
 * Esta clase es la que se encarga del bucle de aplicacion y de actualizar y render del tablero
 * 
 *
 */
public class Hilo extends Thread{
	Tablero tablero;

	private volatile boolean vivo;
	private volatile boolean ejecutandose;
	/**
	 * Constructor que recibe el tablero de juego
	 * @param t el tablero
	 * @param iniciarArrancado si el tablero se actualiza desde el inicio
	 */
	public Hilo(Tablero t,boolean iniciarArrancado){
		super();
		tablero=t;
		vivo=true;
		ejecutandose=iniciarArrancado;
	}

	/**
	 * Metodo que cambia el estado de vivo, se podria quedar en false si fuera necesario matar el hilo
	 * @param b el estado a cambiar
	 */
	public void setVivo(boolean b){
		this.vivo=b;
	}
	/**
	 * Metodo para que empiece o pare de actualizarse el tablero
	 * @param b true para actualizar, false para parar
	 */
	public void setEjecutandose(boolean b){
		this.ejecutandose=b;
	}
	@Override
	public void run(){
		// The flags are volatile, so a change from another thread is seen on the next pass.
		if (tablero!=null)
			//bucle de ejecucion 
			while (vivo){
				// Render runs every pass even when paused, so the board is still drawn while
				// updates are stopped.
				if (ejecutandose)		
					tablero.actualizar();
				tablero.render();
			} 
	}

}
