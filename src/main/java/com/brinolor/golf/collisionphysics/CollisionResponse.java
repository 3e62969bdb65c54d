package com.brinolor.golf.collisionphysics;

/**
 * Respuesta a la colision mas temprana de una bola: el instante t y la velocidad tras el choque.
 */
public class CollisionResponse {
	/**
	 * Instante de la colision; sin colision es mayor que cualquier limite de tiempo.
	 */
	public float t = Float.MAX_VALUE;
	float newSpeedX, newSpeedY;

	void reset() {
		t = Float.MAX_VALUE;
	}

	void set(float t, float newSpeedX, float newSpeedY) {
		// Keeps only the earliest collision. On a tie, the one set first wins.
		if (t < this.t) {
			this.t = t;
			this.newSpeedX = newSpeedX;
			this.newSpeedY = newSpeedY;
		}
	}
}
