package com.brinolor.golf.anuncio;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Anuncios del juego: un banner en el menu y en el tablero, y un intersticial al arrancar.
 */
public class Anuncio {
	private final static String ID_INTERSTICIAL = "ca-app-pub-0000000000000000/2222222222";
	/**
	 * El intersticial se muestra una sola vez por arranque de la aplicacion
	 */
	private static boolean intersticialMostrado = false;

	/**
	 * Pone un banner en el layout, colocado con las dos reglas de RelativeLayout, y pide un anuncio.
	 */
	public static void showAnuncioBanner(Activity actividad, String adUnitId, RelativeLayout layout, int regla1, int regla2) {
		AdView banner = new AdView(actividad);
		banner.setAdSize(AdSize.BANNER);
		banner.setAdUnitId(adUnitId);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Each rule is a RelativeLayout verb added with the anchor TRUE, for example
		// ALIGN_PARENT_BOTTOM.
		lp.addRule(regla1);
		lp.addRule(regla2);
		layout.addView(banner, lp);
		banner.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Loads and shows the interstitial on the first call only. The flag is static, so it lasts as
	 * long as the process does.
	 */
	public static void app_launched(Activity actividad) {
		if (!intersticialMostrado) {
			// The flag is set before the ad is requested, so a failed load still counts as the one
			// showing.
			intersticialMostrado = true;
			InterstitialAd intersticial = new InterstitialAd(actividad);
			intersticial.setAdUnitId(ID_INTERSTICIAL);
			intersticial.loadAd(new AdRequest.Builder().build());
			intersticial.show();
		}
	}
}
