/*
 * Main menu screen: it goes full screen, holds a screen wake lock while in the foreground, shows
 * an ad banner and sizes its three buttons to 40% of the display width. The tournament button
 * opens a player-count dialog, and its dismissal feeds the chosen count into iniciar. iniciar
 * opens a difficulty dialog, resets TableroActivity's static hole and stroke state, and starts
 * that activity with JUGADORES and CURSO extras. The scores and options buttons each open their
 * own dialog.
 */
package com.brinolor.golf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brinolor.golf.anuncio.Anuncio;
import com.brinolor.golf.dialogo.Dialogo;
import com.brinolor.golf.dialogo.DialogoOpciones;
import com.brinolor.golf.dialogo.DialogoPuntuaciones;
import com.brinolor.golf.rater.AppRater;

public class MiniGolfActivity extends Activity {
	private PowerManager.WakeLock mWakeLock;
	@Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView adds content, or the framework
    	// throws, so this comes first.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |PowerManager.ON_AFTER_RELEASE, "My Tag");         
        // Held only while the menu is in the foreground: acquired in onResume, released in onPause.
        
        this.setContentView(R.layout.main);
        
        AppRater.app_launched(this);
    	
    	RelativeLayout rltLayout = findViewById(R.id.layoutAdMain);
    	
    	Button btnTorneo = findViewById(R.id.botonTorneoMain);
    	Button btnPuntuacion = findViewById(R.id.botonPuntuacionMain);
    	Button btnOpciones = findViewById(R.id.botonOpcionMain);
    	
    	// The banner is placed in layoutAdMain, centred horizontally and aligned to the parent's
    	// top.
    	Anuncio.showAnuncioBanner(MiniGolfActivity.this,"ca-app-pub-0000000000000000/0000000000",rltLayout,RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_TOP);
    	
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // Each button gets 40% of this width, e.g. a 1080 px wide display gives 432 px buttons.
        int anchura = display.getWidth();
        
        // The existing layout params are changed in place during onCreate, before the first layout
        // pass, so the new widths apply without calling setLayoutParams.
        RelativeLayout.LayoutParams pos = (RelativeLayout.LayoutParams) btnTorneo.getLayoutParams();
        pos.width = (int)(anchura*0.4);
		
        RelativeLayout.LayoutParams pos1 = (RelativeLayout.LayoutParams) btnPuntuacion.getLayoutParams();
        pos1.width = (int)(anchura*0.4);
        
        RelativeLayout.LayoutParams pos2 = (RelativeLayout.LayoutParams) btnOpciones.getLayoutParams();
        pos2.width = (int)(anchura*0.4);
        
    	btnTorneo.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {	
				final Dialogo jugadoresDialogo = new Dialogo(MiniGolfActivity.this, 2);
				
				jugadoresDialogo.setOnDismissListener(new DialogInterface.OnDismissListener(){
					public void onDismiss(DialogInterface dialog) {
						// The dialog's action is read only once it has been dismissed: 1 starts a
						// one-player game, 2 a two-player game, and any other value returns to the
						// menu.
						if(jugadoresDialogo.getAccion() == 1){
							iniciar(1);
						}
						else
							if(jugadoresDialogo.getAccion() == 2){
								iniciar(2);
							}
					}
				});
				
				jugadoresDialogo.setTexto(MiniGolfActivity.this.getString(R.string.modo), "1 "+MiniGolfActivity.this.getString(R.string.jugador), "2 "+MiniGolfActivity.this.getString(R.string.jugadores), "");
				jugadoresDialogo.show();
						
			}
    	});
    	
    	btnPuntuacion.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {			
				
				final DialogoPuntuaciones puntuaciones = new DialogoPuntuaciones(MiniGolfActivity.this);			
				// Any exception from showing the dialog is swallowed, so the menu simply stays as
				// it was.
				try{
				puntuaciones.show();
				}
				catch(Exception e){
					
				}
			}
    	});
    	
    	btnOpciones.setOnClickListener(new View.OnClickListener() {
    		
			@Override
			public void onClick(View v) {			
				
				final DialogoOpciones preferencias = new DialogoOpciones(MiniGolfActivity.this);			
				preferencias.setTexto(MiniGolfActivity.this.getString(R.string.guardar), MiniGolfActivity.this.getString(R.string.cancelar));
				try{
				preferencias.show();
				}
				catch(Exception e){
					
				}
			}
    	});
		
	}
	
	/**
	 * Second step of starting a game: actions 1, 2 and 3 of the difficulty dialog map to CURSO 0,
	 * 1 and 2, and any other action starts nothing. nJugadores is final so that the dismiss
	 * listener can capture it.
	 */
	private void iniciar(final int nJugadores){
		final Dialogo dificultadDialogo = new Dialogo(MiniGolfActivity.this, 3);
	   
		dificultadDialogo.setOnDismissListener(new DialogInterface.OnDismissListener(){
			public void onDismiss(DialogInterface dialog) {
				if(dificultadDialogo.getAccion() == 1){
					// Resets the static hole index and stroke arrays shared by every
					// TableroActivity instance. Without this, a new round would resume at the
					// previous round's hole and keep its scores.
					TableroActivity.iniciar();
					Intent intent = new Intent(MiniGolfActivity.this,TableroActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("JUGADORES", nJugadores);
					bundle.putInt("CURSO", 0);
					intent.putExtras(bundle);
					MiniGolfActivity.this.startActivity(intent);	
				}
				else
					if(dificultadDialogo.getAccion() == 2){
						TableroActivity.iniciar();
						Intent intent = new Intent(MiniGolfActivity.this,TableroActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("JUGADORES", nJugadores);
						bundle.putInt("CURSO", 1);
						intent.putExtras(bundle);
						MiniGolfActivity.this.startActivity(intent);	
					}
					else
						if(dificultadDialogo.getAccion() == 3){
							TableroActivity.iniciar();
							Intent intent = new Intent(MiniGolfActivity.this,TableroActivity.class);
							Bundle bundle = new Bundle();
							bundle.putInt("JUGADORES", nJugadores);
							bundle.putInt("CURSO", 2);
							intent.putExtras(bundle);
							MiniGolfActivity.this.startActivity(intent);	
						}
			}
		});
		
		dificultadDialogo.setTexto(MiniGolfActivity.this.getString(R.string.modo),MiniGolfActivity.this.getString(R.string.facil),MiniGolfActivity.this.getString(R.string.medio),MiniGolfActivity.this.getString(R.string.dificil));						
		dificultadDialogo.show();
	}
	
	@Override
	public void onWindowFocusChanged (boolean hasFocus){
		if(hasFocus){
			Anuncio.app_launched(this);		 
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause alternate, so each acquire here is matched by exactly one release
		// in onPause.
		mWakeLock.acquire();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
	}
	
}
