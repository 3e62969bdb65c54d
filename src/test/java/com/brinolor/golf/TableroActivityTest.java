/*
 * Robolectric tests for the board activity. Helpers build a game intent, find the board, read
 * player 1's ball by reflection, aim with touches and shoot by releasing the power bar. Most tests
 * step the board by hand with actualizar(), and one runs its loop through the surface callbacks.
 * The results are read from the score card's table cells and the stored totals.
 */
package com.brinolor.golf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brinolor.golf.collisionphysics.Ball;
import com.brinolor.golf.dialogo.DialogoTabla;
import com.brinolor.golf.opciones.GestorOpciones;
import com.brinolor.golf.puntuaciones.GestorPuntuaciones;
import com.brinolor.golf.tablero.Tablero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableroActivityTest {

	/**
	 * TableroActivity.iniciar() is called before each new game's intent is built.
	 */
	static Intent partida(int jugadores, int curso) {
		TableroActivity.iniciar();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableroActivity.class);
		intent.putExtra("JUGADORES", jugadores);
		intent.putExtra("CURSO", curso);
		return intent;
	}

	static Tablero tablero(TableroActivity actividad) {
		return Vistas.primera(actividad.getWindow().getDecorView(), Tablero.class);
	}

	/** La bola del jugador 1: el tablero no da su posicion */
	static Ball bola(Tablero tablero) throws Exception {
		Field campo = Tablero.class.getDeclaredField("bola");
		campo.setAccessible(true);
		// The private field is an array with one ball per player; index 0 is player 1.
		return ((Ball[]) campo.get(tablero))[0];
	}

	/** Toca el hoyo del primer mapa del curso facil */
	static void apuntarAlHoyo(Tablero tablero) {
		// Fractions of the board's layout size, so the same point is hit at any screen size.
		float x = 0.75f * tablero.getLayoutParams().width, y = 0.28f * tablero.getLayoutParams().height;
		long t = SystemClock.uptimeMillis();
		tablero.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		tablero.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Suelta la barra de potencia en ese valor */
	static void tirar(TableroActivity actividad, int potencia) {
		SeekBar barra = Vistas.primera(actividad.getWindow().getDecorView(), SeekBar.class);
		// setProgress alone does not call the stop-tracking listener, so it is called directly to
		// shoot. The bar is expected back at 0 afterwards.
		barra.setProgress(potencia);
		shadowOf(barra).getOnSeekBarChangeListener().onStopTrackingTouch(barra);
		assertEquals(0, barra.getProgress());
	}

	/** Golpes de potencia 0: cada uno cuenta al pararse las bolas; tras el ultimo se mira el fin del hoyo */
	static void agotarGolpes(TableroActivity actividad, int golpes) {
		Tablero tablero = tablero(actividad);
		for (int i = 0; i < golpes; i++) {
			tirar(actividad, 0);
			// One update per shot lets a power-0 stroke stop at once and be counted.
			tablero.actualizar();
		}
		// The extra update and the looper idle let the end-of-hole check run and the card dialog
		// appear.
		tablero.actualizar();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String celda(Dialog tarjeta, int fila, int columna) {
		TableLayout tabla = Vistas.primera(tarjeta.getWindow().getDecorView(), TableLayout.class);
		// Rows follow DialogoTabla: row 0 header, then one row per hole, then totals. Column 2 is
		// player 1 and column 3 is player 2.
		return ((TextView) ((TableRow) tabla.getChildAt(fila)).getChildAt(columna)).getText().toString();
	}

	@Test
	public void unTiroAlHoyoConElBucleDeJuegoTraeLaTarjeta() throws Exception {
		TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, partida(1, 0)).setup().get();
		Tablero tablero = tablero(actividad);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(tablero).getFakeSurfaceHolder();
		// Firing surfaceCreated starts the board's own loop, as the test name says, instead of
		// manual actualizar() calls.
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		try {
			apuntarAlHoyo(tablero);
			tirar(actividad, 60);
			long fin = System.currentTimeMillis() + 10000;
			// Polls for up to 10 s, idling the main looper so a dialog posted from the loop gets
			// shown.
			while (!(ShadowDialog.getLatestDialog() instanceof DialogoTabla) && System.currentTimeMillis() < fin) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			Dialog tarjeta = ShadowDialog.getLatestDialog();
			assertTrue(tarjeta instanceof DialogoTabla);
			assertTrue(tarjeta.isShowing());
			assertEquals("1", celda(tarjeta, 1, 2));
		} finally {
			// surfaceDestroyed runs even when an assertion fails, so the loop does not outlive the
			// test.
			for (SurfaceHolder.Callback callback : holder.getCallbacks())
				callback.surfaceDestroyed(holder);
		}
	}

	@Test
	public void elCursoEnteroTraeLaTarjetaEnCadaHoyoYGuardaLosTotales() {
		Intent intent = partida(1, 1);
		// The medium course has 12 holes, so the totals row is row 13. Every hole is played out
		// with 20 power-0 strokes.
		for (int hoyo = 1; hoyo <= 12; hoyo++) {
			TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, intent).setup().get();
			agotarGolpes(actividad, 20);
			Dialog tarjeta = ShadowDialog.getLatestDialog();
			assertTrue(tarjeta instanceof DialogoTabla);
			assertEquals("20", celda(tarjeta, hoyo, 2));
			// Running total: after hole 3 the cell reads 60.
			assertEquals(String.valueOf(20 * hoyo), celda(tarjeta, 13, 2));
			View continuar = Vistas.conTexto(tarjeta, "Continuar");
			if (hoyo < 12) {
				assertEquals(View.VISIBLE, continuar.getVisibility());
				continuar.performClick();
				shadowOf(Looper.getMainLooper()).idle();
				// The intent for the next hole comes from the activity this card started and is
				// reused for the next build.
				intent = shadowOf(actividad).getNextStartedActivity();
				assertEquals(TableroActivity.class.getName(), intent.getComponent().getClassName());
			} else {
				// After the last hole DialogoTabla.setUnBoton hides Continuar, leaving only Salir.
				assertEquals(View.GONE, continuar.getVisibility());
				Vistas.conTexto(tarjeta, "Salir").performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(actividad.isFinishing());
		}
		// 12 holes of 20 strokes give 240, expected as the best stored score for course 1.
		assertEquals(240, new GestorPuntuaciones(RuntimeEnvironment.getApplication()).getPuntuacion(1)[0]);
	}

	/** Medio, hoyo 2, tablero de 720 x 1180 px: tirando 300 px hacia abajo a 50 la bola se para sobre un teletransportador */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void unaBolaQueSeParaSobreUnTeletransportadorSigueEnElTableroYElGolpeCuenta() throws Exception {
		Intent intent = partida(1, 1);
		// Hole 1 is played out first so the next started intent opens hole 2.
		TableroActivity hoyo1 = Robolectric.buildActivity(TableroActivity.class, intent).setup().get();
		agotarGolpes(hoyo1, 20);
		Vistas.conTexto(ShadowDialog.getLatestDialog(), "Continuar").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, shadowOf(hoyo1).getNextStartedActivity()).setup().get();
		Tablero tablero = tablero(actividad);
		Ball bola = bola(tablero);
		long t = SystemClock.uptimeMillis();
		// Aims 300 px below the ball's centre, in board pixels.
		tablero.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bola.getX(), bola.getY() + 300, 0));
		tirar(actividad, 50);
		for (int i = 0; i < 2000; i++)
			tablero.actualizar();
		// With w360dp-h640dp at xhdpi the display is 720 x 1280 px, and 1280 minus 50 dp, which is
		// 100 px, leaves the 1180 px board height.
		assertTrue(bola.getX() > 0 && bola.getX() < 720 && bola.getY() > 0 && bola.getY() < 1180);
		// 19 more strokes reach 20 only if the teleporter shot counted as one.
		agotarGolpes(actividad, 19);
		Dialog tarjeta = ShadowDialog.getLatestDialog();
		assertTrue(tarjeta instanceof DialogoTabla);
		assertEquals("20", celda(tarjeta, 2, 2));
	}

	/** Facil, hoyo 1: un tiro a 50 apuntado al centro de la propia bola la deja donde estaba y cuenta */
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void unTiroAlCentroDeLaBolaLaDejaDondeEstabaYElGolpeCuenta() throws Exception {
		TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, partida(1, 0)).setup().get();
		Tablero tablero = tablero(actividad);
		Ball bola = bola(tablero);
		float x = bola.getX(), y = bola.getY();
		long t = SystemClock.uptimeMillis();
		// Aims 0.4 px from the ball's centre, so the shot has almost no direction.
		tablero.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 0.4f, y + 0.4f, 0));
		tirar(actividad, 50);
		for (int i = 0; i < 100; i++)
			tablero.actualizar();
		// A delta of 0 requires the exact position, not just a nearby one.
		assertEquals(x, bola.getX(), 0);
		assertEquals(y, bola.getY(), 0);
		agotarGolpes(actividad, 19);
		Dialog tarjeta = ShadowDialog.getLatestDialog();
		assertTrue(tarjeta instanceof DialogoTabla);
		assertEquals("20", celda(tarjeta, 1, 2));
	}

	@Test
	public void dosJugadoresSeTurnanYQuienQuedaSigueHastaElTopeDeGolpes() {
		TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, partida(2, 0)).setup().get();
		Tablero tablero = tablero(actividad);
		// Player 1 takes one stroke and the turn passes to player 2.
		agotarGolpes(actividad, 1);
		// El jugador 2 sale del mismo sitio que la bola 1 y la deja atras hasta el hoyo
		apuntarAlHoyo(tablero);
		tirar(actividad, 60);
		// 1000 updates are given for the ball to stop, so player 2 ends the hole in one stroke.
		for (int i = 0; i < 1000; i++)
			tablero.actualizar();
		// With player 2 finished, the remaining 19 strokes all go to player 1, up to 20.
		agotarGolpes(actividad, 19);
		Dialog tarjeta = ShadowDialog.getLatestDialog();
		assertTrue(tarjeta instanceof DialogoTabla);
		assertEquals("20", celda(tarjeta, 1, 2));
		assertEquals("1", celda(tarjeta, 1, 3));
	}

	@Test
	public void elGolpeSuenaSoloConLaMusicaPuesta() {
		// Gives the raw toque resource a media entry so the shadow players can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brinolor.golf/" + R.raw.toque),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		List<MediaPlayer> sonidos = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sonidos.add(player));
		for (boolean musica : new boolean[] {false, true}) {
			new GestorOpciones(RuntimeEnvironment.getApplication()).setMusica(musica);
			sonidos.clear();
			TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, partida(1, 0)).setup().get();
			tirar(actividad, 50);
			// Three players are expected per board, and the first plays only when music is on.
			assertEquals(3, sonidos.size());
			assertEquals(musica, sonidos.get(0).isPlaying());
		}
	}

	@Test
	public void elHoyoSueltaLaPantallaAlIrseAlFondoYLaRetomaAlVolver() {
		ActivityController<TableroActivity> hoyo = Robolectric.buildActivity(TableroActivity.class, partida(1, 0)).setup();
		PowerManager.WakeLock bloqueo = ShadowPowerManager.getLatestWakeLock();
		hoyo.pause().stop();
		assertFalse(bloqueo.isHeld());
		hoyo.restart().resume();
		assertTrue(bloqueo.isHeld());
		hoyo.pause().stop().destroy();
		assertFalse(bloqueo.isHeld());
	}

	/**
	 * The banner is aligned to the bottom of the parent, and the board's height leaves 50 dp in
	 * pixels for it.
	 */
	@Test
	public void elBannerVaAbajoEnLos50dpQueDejaElTablero() {
		TableroActivity actividad = Robolectric.buildActivity(TableroActivity.class, partida(1, 0)).setup().get();
		AdView banner = Vistas.primera(actividad.getWindow().getDecorView(), AdView.class);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		int alto = actividad.getWindowManager().getDefaultDisplay().getHeight();
		float densidad = actividad.getResources().getDisplayMetrics().density;
		// The board height is expected as the display height minus 50 dp converted with the screen
		// density.
		assertEquals(alto - (int) (50 * densidad), tablero(actividad).getLayoutParams().height);
		assertEquals(alto, banner.getBottom());
	}
}
