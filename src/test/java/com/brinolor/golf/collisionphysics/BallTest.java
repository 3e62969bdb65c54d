/*
 * Checks Ball collisions with wall segments and other balls: intersect(other, horizon) stores the
 * earliest contact time in getEarliestCollisionResponse().t, and update(dt) advances the ball,
 * returning true and applying the bounce when that contact falls within dt. Ball's numeric
 * arguments are x, y, radius, speedX, speedY.
 */
package com.brinolor.golf.collisionphysics;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallTest {
	private static final float DELTA = 1e-3f;

	@Test
	public void rebotaContraUnaParedConLaVelocidadReflejadaYLuegoSeAleja() {
		Ball bola = new Ball(null, 50, 50, 5, 10, 3);
		ObstacleLineSegment pared = new ObstacleLineSegment(80, 0, 80, 100);
		bola.intersect(pared, 1);
		assertTrue(bola.getEarliestCollisionResponse().t > 1);
		bola.intersect(pared, 5);
		// Contact comes when the right edge x+5 reaches 80: (75 - 50) / 10 = 2.5.
		assertEquals(2.5f, bola.getEarliestCollisionResponse().t, DELTA);
		assertTrue(bola.update(2.5f));
		assertEquals(75, bola.getX(), DELTA);
		assertEquals(-10, bola.getSpeedX(), DELTA);
		assertEquals(3, bola.getSpeedY(), DELTA);
		// Tocando la pared y alejandose ya no choca con ella
		bola.intersect(pared, 5);
		assertFalse(bola.update(1));
		assertEquals(65, bola.getX(), DELTA);
	}

	@Test
	public void rebotaEnElExtremoDeUnSegmento() {
		Ball bola = new Ball(null, 103, 50, 5, 0, 10);
		bola.intersect(new ObstacleLineSegment(0, 100, 100, 100), 10);
		// Touching endpoint (100,100) needs 3² + (10t - 50)² = 5², so t = 4.6; reflecting (0,10)
		// about the normal (0.6,-0.8) gives (9.6,-2.8).
		assertEquals(4.6f, bola.getEarliestCollisionResponse().t, DELTA);
		assertTrue(bola.update(4.6f));
		assertEquals(96, bola.getY(), DELTA);
		assertEquals(9.6f, bola.getSpeedX(), DELTA);
		assertEquals(-2.8f, bola.getSpeedY(), DELTA);
	}

	@Test
	public void dosBolasDeFrenteSeIntercambianLasVelocidades() {
		Ball a = new Ball(null, 0, 0, 5, 5, 0);
		Ball b = new Ball(null, 30, 0, 5, -5, 0);
		a.intersect(b, 5);
		// The 20-unit gap closes at 10 per unit time, so t = 2; one intersect call records the
		// contact on both balls.
		assertEquals(2, a.getEarliestCollisionResponse().t, DELTA);
		assertEquals(2, b.getEarliestCollisionResponse().t, DELTA);
		assertTrue(a.update(2));
		assertTrue(b.update(2));
		assertEquals(10, a.getX(), DELTA);
		assertEquals(20, b.getX(), DELTA);
		assertEquals(-5, a.getSpeedX(), DELTA);
		assertEquals(5, b.getSpeedX(), DELTA);
	}

	@Test
	public void bolasSolapadasChocanSoloSiSeAcercan() {
		// Las dos bolas de los jugadores salen del mismo punto
		Ball a = new Ball(null, 100, 100, 5, 5, 0);
		Ball b = new Ball(null, 100, 100, 5, 0, 0);
		a.intersect(b, 1);
		assertTrue(a.getEarliestCollisionResponse().t > 1);
		assertFalse(a.update(1));
		a.intersect(b, 1);
		assertFalse(a.update(1));
		assertEquals(110, a.getX(), DELTA);
		// Solapadas y acercandose chocan en el acto
		a.setSpeedX(-5);
		a.intersect(b, 1);
		// Centres 10 apart equal the summed radii, so approaching contact is immediate.
		assertEquals(0, a.getEarliestCollisionResponse().t, DELTA);
		assertTrue(b.update(0));
		assertEquals(-5, b.getSpeedX(), DELTA);
	}
}
