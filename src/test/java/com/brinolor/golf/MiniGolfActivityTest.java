package com.brinolor.golf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class MiniGolfActivityTest {

	@Test
	public void arrancaElMenuConSusTresBotonesYElBanner() {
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
		View banner = layoutAd.getChildAt(layoutAd.getChildCount() - 1);
		assertTrue(banner instanceof AdView);
		assertEquals(0, banner.getTop());
	}
}
