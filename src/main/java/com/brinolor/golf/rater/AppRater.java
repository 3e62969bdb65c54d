/*
 * Keeps a launch counter, the first launch time and an opt-out flag in the "apprater" preferences.
 * Each launch updates them, and the rating dialog appears only once both thresholds are passed.
 * Rate and No thanks set the opt-out flag. Later only resets the counter.
 */
package com.brinolor.golf.rater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.brinolor.golf.R;

/**
 * Cuenta los arranques de la aplicacion y, pasados bastantes arranques y dias desde el primero,
 * pide al usuario que valore el juego.
 */
public class AppRater {
	/**
	 * Only used to build the store details URI opened by the rate button.
	 */
	private final static String PAQUETE = "com.brinolor.golf";
	private final static int DIAS_HASTA_PREGUNTAR = 3;
	private final static int ARRANQUES_HASTA_PREGUNTAR = 7;

	public static void app_launched(Context contexto) {
		SharedPreferences prefs = contexto.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the user has chosen rate or no, nothing is counted or shown again.
		if (prefs.getBoolean("noPreguntar", false))
			return;
		SharedPreferences.Editor editor = prefs.edit();

		long arranques = prefs.getLong("arranques", 0) + 1;
		editor.putLong("arranques", arranques);
		long primerArranque = prefs.getLong("primerArranque", 0);
		// 0 means not yet recorded, so the first launch time is written once and never updated.
		if (primerArranque == 0) {
			primerArranque = System.currentTimeMillis();
			editor.putLong("primerArranque", primerArranque);
		}
		// Stored before the dialog, so this launch counts even if the dialog is never answered.
		editor.commit();

		// For example, the seventh launch at least 3 days after the first one, that is 259,200,000
		// ms, shows the dialog. The L suffix keeps the sum in long arithmetic.
		if (arranques >= ARRANQUES_HASTA_PREGUNTAR
				&& System.currentTimeMillis() >= primerArranque + DIAS_HASTA_PREGUNTAR * 24 * 60 * 60 * 1000L)
			mostrarDialogo(contexto, editor);
	}

	private static void mostrarDialogo(final Context contexto, final SharedPreferences.Editor editor) {
		new AlertDialog.Builder(contexto)
			.setMessage(R.string.valorar_mensaje)
			.setPositiveButton(R.string.valorar, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					contexto.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PAQUETE)));
					editor.putBoolean("noPreguntar", true).commit();
				}
			})
			.setNeutralButton(R.string.mas_tarde, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Se vuelve a preguntar tras otros tantos arranques
					editor.putLong("arranques", 0).commit();
				}
			})
			.setNegativeButton(R.string.no_gracias, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					editor.putBoolean("noPreguntar", true).commit();
				}
			})
			.show();
	}
}
