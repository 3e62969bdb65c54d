/*
 * Plays one hole of a course. It reads the CURSO and JUGADORES extras, builds a Tablero filling
 * the screen minus a 50 dp ad strip, and overlays a power bar that fires a shot when the thumb is
 * released. When Tablero reports the hole finished, the strokes are stored in static arrays at
 * index nMapa, and a handler message shows the results dialog. Depending on the choice, the
 * activity either restarts itself to load the next hole, or finishes with RESULT_OK, saving the
 * totals once every hole is played. The static state outlives each restart and must be reset with
 * iniciar before a course begins.
 */
package com.brinolor.golf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.brinolor.golf.anuncio.Anuncio;
import com.brinolor.golf.dialogo.DialogoTabla;
import com.brinolor.golf.eventos.OnJuegoListener;
import com.brinolor.golf.mapas.GeneradorMapas;
import com.brinolor.golf.opciones.GestorOpciones;
import com.brinolor.golf.puntuaciones.GestorPuntuaciones;
import com.brinolor.golf.tablero.Tablero;

public class TableroActivity extends Activity {
	private PowerManager.WakeLock mWakeLock;
	private RelativeLayout rltLayout;
	private Tablero tablero;
	private SeekBar potencia;
	private ImageView potenciaImg;
	
	/**
	 * Height reserved for the bottom ad banner, in dp, e.g. 150 px at a density of 3.0.
	 */
	private final int altoAdDP = 50;
	
	private GestorPuntuaciones gp;
	
	private int anchura, altura;
	private int numeroJugadores;
	private int nCurso;
	/**
	 * Index of the current hole. It is static so it survives the finish-and-restart cycle between
	 * holes.
	 */
	private static int nMapa;
	/**
	 * Guards finJuego so that only the first end-of-hole report per activity instance is recorded.
	 */
	private boolean enJuego;
	/**
	 * One entry per hole, holding stroke counts; unplayed holes stay 0 after iniciar.
	 */
	private static int[] golpesJ1 = new int[GeneradorMapas.mapasXCurso];
	private static int[] golpesJ2 = new int[GeneradorMapas.mapasXCurso];
	
	private Handler handlerEventos;
	
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Same wake lock pattern as the menu: held while the hole is in the foreground, acquired in
        // onResume and released in onPause.
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |PowerManager.ON_AFTER_RELEASE, "My Tag");
        
        this.setContentView(R.layout.tablero);
        
    	this.rltLayout = findViewById(R.id.tableroDibujoLayout);
    	
    	Anuncio.showAnuncioBanner(TableroActivity.this,"ca-app-pub-0000000000000000/1111111111",rltLayout,RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_BOTTOM);
    	
    	this.iniciarComponentes();
    	this.colocarPantalla();
    	
    	gp = new GestorPuntuaciones(this);
    	
    	// The no-argument Handler binds to the looper of the thread running onCreate, so
    	// handleMessage and the dialog it shows run on the main thread.
    	this.handlerEventos = new Handler() { 
			@Override 
			public void handleMessage(Message msg) {
				switch(msg.arg1){
					case 0:
						// Incremented before the checks below, so after the last hole it equals
						// mapasXCurso, e.g. with 9 holes index 8 becomes 9.
						nMapa++;
						final DialogoTabla resultadoDialogo = new DialogoTabla(TableroActivity.this,numeroJugadores,nCurso);
						
						resultadoDialogo.setOnDismissListener(new DialogInterface.OnDismissListener(){
							public void onDismiss(DialogInterface dialog) {
								 if(resultadoDialogo.getAccion() == 1){
									 // Finishing and restarting with the same intent recreates the
									 // activity with the same extras; the new instance reads the
									 // already advanced nMapa and loads the next hole.
									 finish();
									 startActivity(getIntent());
								 }
								 else if(resultadoDialogo.getAccion() == 2){
									 // Exiting saves totals only when the course is complete; an
									 // unfinished course is left unsaved.
									 if(nMapa == GeneradorMapas.mapasXCurso){
										 guardarPuntuaciones();
									 }
									 Intent resultIntent = new Intent();
									 setResult(Activity.RESULT_OK, resultIntent);
									 finish();
								 }
								else{
									// Any other action, such as the dialog being dismissed without
									// choosing, finishes the course if it is done, and otherwise
									// continues to the next hole.
									if(nMapa == GeneradorMapas.mapasXCurso){
										guardarPuntuaciones();
										Intent resultIntent = new Intent();
										setResult(Activity.RESULT_OK, resultIntent);
										finish();
									}
									else{
										finish();
										startActivity(getIntent());
									}
								}
							}
						});
						
						// The whole arrays are passed, so holes not yet played show as 0.
						resultadoDialogo.setPuntuaciones(1, golpesJ1);
						if(numeroJugadores == 2)
							resultadoDialogo.setPuntuaciones(2, golpesJ2);
						if(nMapa == GeneradorMapas.mapasXCurso)
							resultadoDialogo.setUnBoton();
						resultadoDialogo.setTexto(TableroActivity.this.getString(R.string.continuar),TableroActivity.this.getString(R.string.salir));
						
						resultadoDialogo.show();
					break;					
				}
				
			} 
		};
		
		tablero.setOnJuegoListener(new OnJuegoListener(){
			  public void finJuego(int golpesJugador1,int golpesJugador2) {
					  if(enJuego){
						  enJuego = false;
						  
						  // nMapa has not been incremented yet here, so the strokes go into the
						  // current hole's slot; nMapa must be below mapasXCurso or the store
						  // throws.
						  golpesJ1[nMapa] = golpesJugador1;
						  golpesJ2[nMapa] = golpesJugador2;
						  
						  // The results dialog is shown from the handler rather than from this
						  // callback.
						  Message msg = handlerEventos.obtainMessage(); 					
			              msg.arg1 = 0;               
			              handlerEventos.sendMessage(msg);
					  }
			  	}
		});
		
		potencia.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
	            
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
	         	}
	           
			public void onStartTrackingTouch(SeekBar seekBar) {
	        }
	           
			// A shot fires only when the thumb is released, with strength 0 to 100, and the bar is
			// then reset to 0 so the next shot starts from empty; dragging alone does nothing.
			public void onStopTrackingTouch(SeekBar seekBar) {
	        	tablero.darPotencia(potencia.getProgress());
	        	potencia.setProgress(0);
	         }
		}); 
    }
	
	/**
	 * Sums each player's strokes over every hole, e.g. 3, 4 and 2 give 9, and stores each total
	 * under the current course; player 2's total is stored only in two-player games.
	 */
	private void guardarPuntuaciones(){
		int g = 0;
		int i;
		for(i=0;i<golpesJ1.length;i++)
			g+=golpesJ1[i];			
		gp.setPuntuacion(nCurso, g);
		System.out.println(g);
		if(numeroJugadores == 2){
			g = 0;
			for(i=0;i<golpesJ2.length;i++)
				g+=golpesJ2[i];			
			gp.setPuntuacion(nCurso, g);
		}
	}
	
	/**
	 * Called from the menu before the first hole of a course, so the Tablero built in onCreate
	 * reads nMapa 0 and the scores start empty.
	 */
	public static void iniciar(){	
		nMapa = 0;
		for(int i=0;i<GeneradorMapas.mapasXCurso;i++){
			golpesJ1[i] = 0;
			golpesJ2[i] = 0;
		}
	}
	
	private void iniciarComponentes(){
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		this.altura = display.getHeight();
		this.anchura = display.getWidth();
		// Converts the banner height from dp to pixels for this screen, e.g. a 1920 px high
		// display at density 3.0 leaves 1920 - 150 = 1770 px for the board.
		int altoAd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, altoAdDP, getResources().getDisplayMetrics());
		this.altura = this.altura - altoAd;
		
		this.enJuego = true;
		Bundle bundle = this.getIntent().getExtras();		
		
		// getInt returns 0 for a missing key, so a missing CURSO means course 0 and a missing
		// JUGADORES means 0 players.
		this.nCurso = bundle.getInt("CURSO");
		
		this.numeroJugadores = bundle.getInt("JUGADORES");
		
		GestorOpciones go = new GestorOpciones(this);
		boolean musica = go.getMusica();
		
		// The board is sized to the full width and the reduced height, and loads the hole given by
		// the static nMapa.
		this.tablero = new Tablero(this,anchura,altura,numeroJugadores,nCurso,nMapa, musica);
		
		this.potencia = new SeekBar(this);
		this.potencia.setMax(100);
		try{
			// If clearing the thumb throws, the bar falls back to the thumb drawable instead.
			this.potencia.setThumb(null);
		}
		catch(Exception e){
			this.potencia.setThumb(this.getResources().getDrawable(R.drawable.thumb));
		}
		
		
		this.potenciaImg = new ImageView(this);
		this.potenciaImg.setImageResource(R.drawable.power);
	}
	
	private void colocarPantalla(){	
		RelativeLayout.LayoutParams lt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lt.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lt.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lt.width = this.anchura;
		lt.height = this.altura;
		// The board fills the top-left area above the banner strip.
		rltLayout.addView(this.tablero, lt);
		
		// The power bar sits over its background image in the lower right area
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Example with 1080 × 1770 px: the bar is 496 × 159 px at left 561 and top 1610, so it
		// ends at 1769 and stays above the banner.
		lp.width = (int)(this.anchura*0.46);
		lp.height = (int)(this.altura*0.09);
		lp.leftMargin = (int)(this.anchura*0.52);
		lp.topMargin = (int)(this.altura*0.91);
		
		rltLayout.addView(this.potenciaImg, lp);
		// Both views share the same params and overlap exactly; the image is added first, so the
		// seek bar draws on top of it.
		rltLayout.addView(this.potencia, lp);
	}
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus){
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This activity uses the same wake lock pairing as the menu, with each acquire here
		// matched by the release in onPause.
		mWakeLock.acquire();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
	}
}
