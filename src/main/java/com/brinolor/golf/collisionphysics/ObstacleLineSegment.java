package com.brinolor.golf.collisionphysics;

/**
 * Segmento fijo (pared) contra el que rebotan las bolas.
 */
public class ObstacleLineSegment {
	float x1, y1, x2, y2;

	/**
	 * Integer end points are stored as floats for the collision maths.
	 */
	public ObstacleLineSegment(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
