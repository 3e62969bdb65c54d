/*
 * Robolectric tests for the menu activity. They drive its buttons and the dialogs those buttons
 * open, read back the scores, options and rating preferences through the same managers and
 * preference file the code uses, and check the wake lock and the ads.
 */
package com.brinolor.golf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolor.golf.anuncio.Anuncio;
import com.brinolor.golf.opciones.GestorOpciones;
import com.brinolor.golf.puntuaciones.GestorPuntuaciones;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MiniGolfActivityTest {

	@Test
	public void arrancaElMenuConSusTresBotonesYElBanner() {
		// Each button is expected at 40% of the display width, truncated to int.
		MiniGolfActivity menu = Robolectric.setupActivity(MiniGolfActivity.class);
		int anchura = menu.getWindowManager().getDefaultDisplay().getWidth();
		for (int id : new int[] {R.id.botonTorneoMain, R.id.botonPuntuacionMain, R.id.botonOpcionMain}) {
			Button boton = menu.findViewById(id);
			assertEquals(View.VISIBLE, boton.getVisibility());
			assertFalse(boton.getText().toString().isEmpty());
			assertEquals((int) (anchura * 0.4), boton.getWidth());
		}
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		RelativeLayout layoutAd = menu.findViewById(R.id.layoutAdMain);
		// The banner is expected as the last child added to the ad layout, sitting at its top.
		View banner = layoutAd.getChildAt(layoutAd.getChildCount() - 1);
		assertTrue(banner instanceof AdView);
		assertEquals(0, banner.getTop());
	}

	@Test
	public void elMenuSueltaLaPantallaAlIrseAlFondoYLaRetomaAlVolver() {
		// The wake lock is taken from the shadow right after setup, then checked through
		// background, foreground and destroy.
		ActivityController<MiniGolfActivity> menu = Robolectric.buildActivity(MiniGolfActivity.class).setup();
		PowerManager.WakeLock bloqueo = ShadowPowerManager.getLatestWakeLock();
		menu.pause().stop();
		assertFalse(bloqueo.isHeld());
		menu.restart().resume();
		assertTrue(bloqueo.isHeld());
		menu.pause().stop().destroy();
		assertFalse(bloqueo.isHeld());
	}

	@Test
	public void torneoDeDosJugadoresEnDificilArrancaElTablero() {
		MiniGolfActivity menu = Robolectric.setupActivity(MiniGolfActivity.class);
		menu.findViewById(R.id.botonTorneoMain).performClick();
		// Picks the dialog buttons by their visible text, so these strings must match the
		// resources.
		pulsar("2 jugadores");
		pulsar("Difícil");
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(TableroActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("JUGADORES", 0));
		// Difficult is expected to arrive as CURSO 2, matching the card and score course numbers.
		assertEquals(2, intent.getIntExtra("CURSO", 0));

		// Salir del dialogo sin elegir no arranca nada
		menu.findViewById(R.id.botonTorneoMain).performClick();
		// Closing with back sets no button, so Dialogo's getAccion stays 0 and no activity may
		// start.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void puntuacionesMuestraLasCincoMejoresDeCadaCurso() {
		GestorPuntuaciones gp = new GestorPuntuaciones(RuntimeEnvironment.getApplication());
		// Six totals for the medium course: the list keeps the five lowest in ascending order, so
		// 80 is dropped.
		for (int total : new int[] {50, 40, 60, 45, 70, 80})
			gp.setPuntuacion(GestorPuntuaciones.medio, total);
		gp.setPuntuacion(GestorPuntuaciones.dificil, 90);
		MiniGolfActivity menu = Robolectric.setupActivity(MiniGolfActivity.class);
		menu.findViewById(R.id.botonPuntuacionMain).performClick();
		// Dialogo adds the title TextView before the content, so the list is expected as the
		// second TextView.
		TextView lista = Vistas.todas(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).get(1);
		assertEquals("Fácil\n1. -\n2. -\n3. -\n4. -\n5. -\n"
				+ "Medio\n1. 40\n2. 45\n3. 50\n4. 60\n5. 70\n"
				+ "Difícil\n1. 90\n2. -\n3. -\n4. -\n5. -\n", lista.getText().toString());
	}

	@Test
	public void opcionesGuardaLaMusicaConGuardarYNoConCancelar() {
		MiniGolfActivity menu = Robolectric.setupActivity(MiniGolfActivity.class);
		GestorOpciones opciones = new GestorOpciones(menu);
		menu.findViewById(R.id.botonOpcionMain).performClick();
		CheckBox musica = Vistas.primera(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CheckBox.class);
		// Music is expected to be on when nothing has been saved yet.
		assertTrue(musica.isChecked());
		musica.setChecked(false);
		// Guardar is button 1, so the unchecked state is written.
		pulsar("Guardar");
		assertFalse(opciones.getMusica());

		menu.findViewById(R.id.botonOpcionMain).performClick();
		musica = Vistas.primera(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CheckBox.class);
		assertFalse(musica.isChecked());
		musica.setChecked(true);
		// Cancelar is button 2, so the checked box is discarded and the stored value stays false.
		pulsar("Cancelar");
		assertFalse(opciones.getMusica());
	}

	@Test
	public void pideValorarTrasBastantesArranquesYDiasYNoMasTrasNo() {
		// Backdates the first launch by 4 days, past the 3-day threshold, so only the launch count
		// decides.
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
				.putLong("primerArranque", System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L).commit();
		for (int arranque = 1; arranque < 7; arranque++)
			Robolectric.setupActivity(MiniGolfActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The seventh launch reaches the threshold of 7.
		Robolectric.setupActivity(MiniGolfActivity.class);
		AlertDialog valorar = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(valorar.isShowing());
		// The negative button sets the opt-out flag; after that, eight more launches must not
		// create a new alert, so the latest one is still this object.
		valorar.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (int arranque = 0; arranque < 8; arranque++)
			Robolectric.setupActivity(MiniGolfActivity.class);
		assertSame(valorar, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void elIntersticialSaleUnaVezPorArranque() throws Exception {
		// Un arranque nuevo de la aplicacion
		Field mostrado = Anuncio.class.getDeclaredField("intersticialMostrado");
		// The shown flag is static, so it is set back to false to start as if the app had just
		// launched.
		mostrado.setAccessible(true);
		mostrado.set(null, false);
		ActivityController<MiniGolfActivity> menu = Robolectric.buildActivity(MiniGolfActivity.class).setup();
		for (int i = 0; i < 3; i++)
			menu.windowFocusChanged(false).windowFocusChanged(true);
		// Repeated focus changes must not show the interstitial more than once.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Pulsa el boton con ese texto del ultimo dialogo */
	private static void pulsar(String texto) {
		// Idles the main looper so click handlers and dismiss callbacks run before the caller
		// checks results.
		Vistas.conTexto(ShadowDialog.getLatestDialog(), texto).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
