package com.brinolor.golf.tablero;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brinolor.golf.R;
import com.brinolor.golf.collisionphysics.ObstacleLineSegment;
import com.brinolor.golf.eventos.OnJuegoListener;
import com.brinolor.golf.juego.Hilo;
import com.brinolor.golf.mapas.GeneradorMapas;
import com.brinolor.golf.mapas.Mapa;
import com.brinolor.golf.piezas.Bola;

@SuppressLint("ViewConstructor")
public class Tablero extends SurfaceView implements SurfaceHolder.Callback
{
	private static Bitmap bitmapFondo, bitmapPalo;
	private Matrix mtr;
	private Hilo hilo;
	private OnJuegoListener listener;
	
	private boolean musica;
	private final int maxGolpes = 20;//limitar numero de golpes en el juego
	private int turno, golpes1, golpes2;//turno conmuta entre 0 y 1, golpes1 y 2 para grabar numero de golpes de cada bola

	/*ancho y alto : dimensiones del tablero
	 * nJugadores : número de jugadores
	 * bolasQuietas : true si las bolas no se mueven
	 * xSombra y ySombra : para dibujar el palo
	 */
	private int ancho, alto, nJugadores, xSombra, ySombra;
	private boolean bolasQuietas;
	
	private Mapa mapa;
	private final int longSounds = 3;//longitud del array sound. Música de toque de bola
	private MediaPlayer[] sound = new MediaPlayer[longSounds];
	private Bola[] bola = new Bola[2];

	// Linesegments
	private ObstacleLineSegment[] lineas;

	public Tablero(Context ct, int anchoTablero, int altoTablero, int nJugadores, int nCurso, int nMapa, boolean musica)
	{
		super(ct);
		setFocusable(true);
		getHolder().addCallback(this);
		
		this.musica = musica;
		turno = 0;
		golpes1 = 0;
		golpes2 = 0;

		this.ancho = anchoTablero;
		this.alto = altoTablero;

		this.nJugadores = nJugadores;
		bolasQuietas = true;
		
		mtr = new Matrix();
		
		//iniciar imagen de fondo y palo
		if(bitmapFondo == null)
			bitmapFondo = redimensionarBitmap(BitmapFactory.decodeResource(ct.getResources(), R.drawable.campo), anchoTablero, altoTablero);
		// The bitmaps are static, so they are decoded and scaled only once. Every later board
		// reuses the sizes computed for the first board's dimensions.
		if(bitmapPalo == null)
			bitmapPalo = redimensionarBitmap(BitmapFactory.decodeResource(ct.getResources(), R.drawable.flecha), (int) (anchoTablero * 0.04), (int) (altoTablero * 0.15));
		
		
		//instanciar el mapa del Curso con el n correspondiente
		mapa = new Mapa(ct, nMapa, nCurso, anchoTablero, altoTablero);
		
		/*instanciar la bola según número de jugadores
		 * El radio de la bola es el 4% del ancho de la pantalla
		 * Las bolas se colocan en la coordenada X según el ancho y la coordenada Y según el alto
		 * Este valor depende del curso y del mapa*/
		if (nJugadores == 1)
		{
			// Ball radius is 4% of the board width, so a 1000-wide board gives a 40 px radius.
			// Both balls in the two-player case start at the same point.
			bola[0] = new Bola(ct, (int) (anchoTablero * 0.04), 
					(int) (anchoTablero * GeneradorMapas.XBola(nMapa, nCurso)), 
					(int) (altoTablero * GeneradorMapas.YBola(nMapa, nCurso)), 0);
		}
		else if (nJugadores == 2)
		{
			bola[0] = new Bola(ct, (int) (anchoTablero * 0.04), 
					(int) (anchoTablero * GeneradorMapas.XBola(nMapa, nCurso)), 
					(int) (altoTablero * GeneradorMapas.YBola(nMapa, nCurso)), 1);
			bola[1] = new Bola(ct, (int) (anchoTablero * 0.04), 
					(int) (anchoTablero * GeneradorMapas.XBola(nMapa, nCurso)), 
					(int) (altoTablero * GeneradorMapas.YBola(nMapa, nCurso)), 2);
		}

		
		//lineas para colision de la bola. rebote
		//depende del mapa y el curso
		boolean recuadro = GeneradorMapas.recuadro(nMapa, nCurso);
		// The map's line count sets the array size. The two bottom corner lines always follow the
		// map lines, and the four frame lines come last only when recuadro is true.
		int comunes = GeneradorMapas.origenXLineas(nMapa, nCurso).length;
		
		if(recuadro)//si el mapa tiene recuadro, se añaden al final las 4 lineas del recuadro
			lineas = new ObstacleLineSegment[comunes + 6];
		else//si no, solo las lineas del mapa y las 2 de la esquina inferior
			lineas = new ObstacleLineSegment[comunes + 2];
		
		for (int i = 0; i < comunes; i++)
		{
			lineas[i] = new ObstacleLineSegment(
					(int) (GeneradorMapas.origenXLineas(nMapa, nCurso)[i] * anchoTablero),
					(int) (GeneradorMapas.origenYLineas(nMapa, nCurso)[i] * altoTablero),
					(int) (GeneradorMapas.finXLineas(nMapa, nCurso)[i] * anchoTablero),
					(int) (GeneradorMapas.finYLineas(nMapa, nCurso)[i] * altoTablero));
		}
		
		// Bottom-right corner walls. With a 1000x600 board, this line runs from (500,600) to
		// (500,540), and the next from (500,540) to (1000,540).
		lineas[comunes] = new ObstacleLineSegment(anchoTablero / 2, altoTablero, anchoTablero / 2, (int)(altoTablero * 0.9));
		lineas[comunes + 1] = new ObstacleLineSegment(anchoTablero / 2, (int)(altoTablero * 0.9), anchoTablero, (int)(altoTablero * 0.9));
		
		if(recuadro)
		{
			// The frame is inset 2% from each edge. On a 1000x600 board that gives x 20..980 and y
			// 12..588.
			lineas[comunes + 2] = new ObstacleLineSegment((int) (anchoTablero * 0.02), (int) (altoTablero * 0.02),
					(int) (anchoTablero * 0.98), (int) (altoTablero * 0.02));

			lineas[comunes + 3] = new ObstacleLineSegment((int)(anchoTablero * 0.02), (int)(altoTablero * 0.02), 
					(int)(anchoTablero * 0.02), (int)(altoTablero * 0.98));
			
			lineas[comunes + 4] = new ObstacleLineSegment((int) (anchoTablero * 0.98), (int)(altoTablero * 0.02),
					(int)(anchoTablero * 0.98), (int)(altoTablero * 0.98));
			
			lineas[comunes + 5] = new ObstacleLineSegment((int)(anchoTablero * 0.02), (int) (altoTablero * 0.98),
					(int) (anchoTablero * 0.98), (int) (altoTablero * 0.98));
		}
		

		//Cargar la música
		for(int i = 0; i < longSounds; i++)
			sound[i] = MediaPlayer.create(ct, R.raw.toque);
	}
	
	/*Redimensiona un bitmap al ancho y alto indicado*/
	private Bitmap redimensionarBitmap(Bitmap bm, int newWidth, int newHeight) 
	{
		int width = bm.getWidth();
		int height = bm.getHeight();
		
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		
		//crear matrix para redimensionar el bitmap
		Matrix matrix = new Matrix();
		
		//redimensionar el bitmap
		matrix.postScale(scaleWidth, scaleHeight);
		
		//generar nuevo bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);

		return resizedBitmap;
	}

	/*Actualizar los objetos de forma periódica*/
	public void actualizar()
	{
		if(!bolasQuietas)
		{
			gestionarRozamiento();
			gestionarBolaEnMapa();
			gestionarColisiones();
			comprobarBolasQuietas();
		}
		// Si las bolas están quietas, es que se ha introducido alguna o ya
		// ha finalizado el juego, hay que comprobarlo
		else
		{
			comprobarFinPartida();
		}
	}
	
	private void gestionarRozamiento()
	{
		for(int i = 0; i < bola.length; i++)
			if(bola[i] != null)
				bola[i].rozamiento();
	}
	
	/**Informa al mapa de las coordenadas de las bolas. 
	 * Si algún hoyo está dentro de alguna bola, esta se pone en el hoyo*/
	public void gestionarBolaEnMapa()
	{
		for(int i = 0; i < bola.length; i++)
			if(bola[i] != null)
				mapa.gestionarBolaEnMapa(bola[i]);
	}

	/**
	 * Advances the balls through one tick in sub-steps. Each pass finds the earliest collision
	 * time tMin within the time left, moves every ball by tMin, and repeats. For example, a hit at
	 * t=0.3 moves everything 0.3 and leaves 0.7 for the next pass. The loop ends once less than
	 * EPSILON_TIME (0.01) of the tick remains.
	 */
	private void gestionarColisiones()
	{
		float EPSILON_TIME = (float) 1e-2;
		int i, j;
		float timeLeft;
		float tMin;
		// Calcular colisiones
		timeLeft = 1.0f;

		do
		{
			// tMin starts as the whole remaining time, so with no collision the balls move the
			// full remainder in one pass.
			tMin = timeLeft;
			// Inicializar a tMin con respecto a las demás bolas
			for (i = 0; i < nJugadores; i++)
			{
				for (j = 0; j < nJugadores; j++)
				{
					// i < j tests each pair of balls once, and balls already in a hole take no
					// part.
					if (i < j && !bola[i].getEnHoyo() && !bola[j].getEnHoyo())
					{
						// j es otro jugador
						bola[i].intersect(bola[j], tMin);
						if (bola[i].getEarliestCollisionResponse().t < tMin)
						{
							tMin = bola[i].getEarliestCollisionResponse().t;
						}
					}
				}
			}

			// Vemos si es menor que las demás líneas
			for (i = 0; i < lineas.length; i++)
			{
				for (j = 0; j < nJugadores; j++)
				{
					// Each ball's own earliest response is compared against the shared tMin, so
					// the smallest time among all ball-line pairs wins.
					bola[j].intersect(lineas[i], tMin);
					if (bola[j].getEarliestCollisionResponse().t < tMin)
					{
						tMin = bola[j].getEarliestCollisionResponse().t;
					}
				}
			}

			for (i = 0; i < nJugadores; i++)
			{
				// Every ball moves by the same tMin, which keeps them in step in time. A true
				// return means a bounce and plays the hit sound.
				boolean rebote = bola[i].actualizar(tMin);
				if (rebote)
				{
					ponerSonido();
				}
			}
			timeLeft -= tMin;
		} while (timeLeft > EPSILON_TIME);
	}

	/**
	 * Three players let hit sounds overlap. If all three are playing, this sound is skipped.
	 */
	private void ponerSonido()
	{
		if (musica)
		{
			// Ponemos el primer sonido disponible
			for (int i = 0; i < longSounds; i++)
			{
				if (sound[i] != null && !sound[i].isPlaying())
				{
					sound[i].start();
					return;
				}
			}
		}
	}

	/**Mirar si las bolas están quietas
	 * si las bolas están quietas se puede mandar otra potencia a la bola.*/
	private void comprobarBolasQuietas()
	{
		// Si están quietas todas, las ponemos a true,
		// por defecto está a true
		boolean parado = true;
		for (int i = 0; i < bola.length; i++)
		{
			if (bola[i] != null)
			{
				if (!bola[i].estaQuieta())
				{
					// Una bola ya no está quieta
					parado = false;
				}

			}
		}
		// Todas las bolas quietas
		if (parado)
		{
			// This runs once, on the tick the last ball stops. It counts one stroke for the
			// current turn.
			bolasQuietas = true;

			// contamos los golpes
			// en 2 jugadores, el turno conmuta entre 0 y 1
			if (turno == 0)
			{
				golpes1++;
				// On reaching maxGolpes (20), the ball counts as holed where it lies and drops out
				// of further turns.
				if(golpes1 == maxGolpes)
				{
					/*si ya ha dado el máximo de golpes, se da por metida en el hoyo.*/
					bola[0].ponerEnHoyo((int)bola[0].getX(), (int)bola[0].getY());//sin recolocar, se queda en el sitio donde está
				}
			}
			else if (turno == 1)
			{
				golpes2++;
				if(golpes2 == maxGolpes)
				{
					/*si ya ha dado el máximo de golpes, se da por metida en el hoyo.*/
					bola[1].ponerEnHoyo((int)bola[1].getX(), (int)bola[1].getY());//sin recolocar, se queda en el sitio donde está
				}
			}

			// The turn passes only if the other ball is still in play, so a player whose opponent
			// has holed out keeps hitting.
			if (nJugadores == 2 && turno == 0) // Si ha acabado golpeando el primero
			{
				// Miro si la otra bola no ha entrado ya
				if (!bola[1].getEnHoyo())
				{
					turno = 1;
				}
			}
			else if (nJugadores == 2 && turno == 1) // Si ha acabado golpeando el segundo
			{
				if (!bola[0].getEnHoyo())
				{
					turno = 0;
				}
			}
		}
	}
	
	/**Este metodo se llama cuando todas las bolas están quietas y llamar
	 * al manejador de juegoListener para invocar el fin de juego*/
	private void comprobarFinPartida()
	{
		// 1 jugador
		if (nJugadores == 1)
		{
			// This is checked on every tick while the balls are still. finJuego is reported with
			// both stroke counts, and golpes2 stays 0 in the one-player case.
			if (bola[0].getEnHoyo())
			{
				if (listener != null)
				{
					// Partida finalizada
					listener.finJuego(golpes1, golpes2);
				}
			}
		}

		// 2 jugadores
		else if (nJugadores == 2)
		{
			if (bola[0].getEnHoyo() && bola[1].getEnHoyo())
			{
				if (listener != null)
				{
					// Partida finalizada
					listener.finJuego(golpes1, golpes2);
				}
			}
		}
	}
	
	/**Este metodo recibe la potencia pasada por el usuario y se la 
	 * transmite al metodo la bola actual darPotencia del objeto Bola
	 * para que esta le ejerza una fuerza a la bola y la mueva.*/
	public void darPotencia(int potencia)
	{
		// A shot is accepted only when every ball is still. inicioTurno runs on all balls before
		// the current one is struck.
		if (bolasQuietas)
		{
			// Guardamos las coordenadas x e y del sitio seleccionado
			int xDest = xSombra;
			int yDest = ySombra;

			for (int i = 0; i < bola.length; i++)
			{
				if (bola[i] != null)
				{
					bola[i].inicioTurno();
				}
			}

			bola[turno].darPotencia(potencia, xDest, yDest);
			ponerSonido();
			// This makes actualizar run the physics again and hides the club.
			bolasQuietas = false;
		}
	}

	/*Dibuja el objeto Tablero una vez hemos llamado al
	 * metodo actualizar del objeto tablero*/
	public void render()
	{
		Canvas c = null;
		SurfaceHolder ourHolder = getHolder();
		try
		{
			// lockCanvas may return null, so drawing and unlocking both check c. The finally block
			// posts the canvas even if a draw call throws.
			c = ourHolder.lockCanvas();
			synchronized (ourHolder)
			{
				if(c != null)
				{
					// Dibujamos el fondo
					dibujarFondo(c);
					dibujarMapa(c);
					dibujarPalo(c);
					dibujarBola(c);
				}
			}
		}
		finally
		{
			if (c != null)
			{
				ourHolder.unlockCanvasAndPost(c);
			}
		}
	}
	
	private void dibujarFondo(Canvas c)
	{
		if(bitmapFondo != null)
			c.drawBitmap(bitmapFondo, 0, 0, null);
	}
	
	private void dibujarMapa(Canvas c)
	{
		if(mapa != null)
			mapa.render(c);
	}
	
	private void dibujarBola(Canvas c)
	{
		if(bola != null)
		{
			// The array is drawn in reverse, so ball 0 is painted last and appears on top.
			for (int i = bola.length - 1; i >= 0; i--)
				if (bola[i] != null)
					bola[i].draw(c);
		}
	}

	/**Dibuja el palo desde la bola actual hasta las coordenadas introducidas
	 * por el usuario
	 */
	private void dibujarPalo(Canvas c)
	{
		if (bolasQuietas && bitmapPalo != null)
		{
			moverPalo();
			c.drawBitmap(bitmapPalo, mtr, null);
		}
	}

	/**Modifica el objeto Matrix con el objeto bitmap del palo
	 * desde la bola actual hasta las coordenadas suministradas por el usuario.
	 * Para llegar a calcular el ángulo se usa el arcotangente de la
	 * diferencia de las coordenadas(y para y x para x). Después se 
	 * hace la conversion Pi : 180.
	 */
	private void moverPalo()
	{
		// Con esta diferencia, obtengo la pendiente de los dos puntos entre los que se debe dibujar el palo
		float grados = (float) (Math.atan2(ySombra - bola[turno].getY(), xSombra - bola[turno].getX()) * 180 / 3.1416) - 90;
		// The x offset of 2% width is half the club's 4% width, which centres the bitmap on the
		// ball before it is rotated about the ball's centre.
		mtr.setTranslate(
				bola[turno].getX() - (int) (ancho * 0.02), 
				bola[turno].getY() - (int)(alto * 0.0075));
		mtr.postRotate(grados, bola[turno].getX(), bola[turno].getY());
	}

	public void pausar(boolean pausado)
	{
		if (hilo != null)
		{
			hilo.setEjecutandose(!pausado);
		}		
	}
	
	/**Se detiene la ejecución del hilo*/
	public void finalizarEjecucion()
	{
		if (hilo != null)
		{
			hilo.setVivo(false);
		}		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		final int numPointers = event.getPointerCount();
		
		// With several pointers, the last one's coordinates overwrite the others and are the ones
		// kept.
		for (int i = 0; i < numPointers; i++)
		{
			xSombra = (int) event.getX(i);
			ySombra = (int) event.getY(i);
		}
		return true;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A new thread is created on every surface creation. An exception from start is ignored.
		hilo = new Hilo(this, true);
		render();
		try
		{
			hilo.start();
		}
		catch (Exception e)
		{
			// Las hebras no se pueden reiniciar
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		boolean retry = true;
		// The thread is told to stop and then joined. The join is retried after each interrupt, so
		// this method returns only once the thread has ended.
		hilo.setVivo(false);
		while (retry)
		{
			try
			{
				hilo.join();
				retry = false;
			}
			catch (InterruptedException e)
			{
				// Se vuelve a intentar detener el hilo a ver si lo conseguimos
			}
		}
	}
	
	/**Al quitar el tablero de la ventana, con el hilo ya parado, se liberan los sonidos*/
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		for (int i = 0; i < longSounds; i++)
		{
			if (sound[i] != null)
				sound[i].release();
			sound[i] = null;
		}
	}
	
	public void setOnJuegoListener( OnJuegoListener listener )
	{
		this.listener = listener;
	}
}
