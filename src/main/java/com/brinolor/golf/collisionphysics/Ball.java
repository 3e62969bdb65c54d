package com.brinolor.golf.collisionphysics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bola que avanza en linea recta entre colisiones y rebota contra segmentos y contra otras bolas.
 * La velocidad va en pixeles por tick: un tick del tablero es el tiempo 1.0.
 */
public class Ball {
	private Bitmap bitmap;
	private float x, y, radius, speedX, speedY;
	/**
	 * Reused across ticks. Each intersect call keeps a collision only if it is earlier than the
	 * stored one, and update resets it.
	 */
	private CollisionResponse earliestCollisionResponse = new CollisionResponse();

	public Ball(Bitmap bitmap, float x, float y, float radius, float speedX, float speedY) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.speedX = speedX;
		this.speedY = speedY;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getSpeedX() {
		return speedX;
	}

	public void setSpeedX(float speedX) {
		this.speedX = speedX;
	}

	public float getSpeedY() {
		return speedY;
	}

	public void setSpeedY(float speedY) {
		this.speedY = speedY;
	}

	/**
	 * @return el modulo de la velocidad
	 */
	public float getSpeed() {
		return (float) Math.hypot(speedX, speedY);
	}

	public float getRadius() {
		return radius;
	}

	public CollisionResponse getEarliestCollisionResponse() {
		return earliestCollisionResponse;
	}

	/**
	 * Busca el primer choque con el segmento, con su cuerpo o con uno de sus extremos, antes de
	 * timeLimit; el rebote es el reflejo de la velocidad.
	 */
	public void intersect(ObstacleLineSegment line, float timeLimit) {
		float dx = line.x2 - line.x1;
		float dy = line.y2 - line.y1;
		float longitud = (float) Math.hypot(dx, dy);
		// A zero-length segment has no normal, so only its end points are tested.
		if (longitud > 0) {
			// Normal del segmento, vuelta hacia el lado en el que esta el centro de la bola
			float nx = -dy / longitud;
			float ny = dx / longitud;
			float distancia = (x - line.x1) * nx + (y - line.y1) * ny;
			if (distancia < 0) {
				nx = -nx;
				ny = -ny;
				distancia = -distancia;
			}
			float vn = speedX * nx + speedY * ny;
			// Solo choca si se acerca; si ya lo toca, choca en t=0
			if (vn < 0) {
				// The time at which the centre-to-line distance drops to the radius is clamped to
				// 0 if the ball already overlaps. For example, distance 30, radius 10 and vn -5
				// give t = 4.
				float t = Math.max(0, (distancia - radius) / -vn);
				// u is where the centre at time t projects onto the segment: 0 at (x1, y1) and 1
				// at (x2, y2). Outside that range the end points handle the hit.
				float u = ((x + speedX * t - line.x1) * dx + (y + speedY * t - line.y1) * dy) / (longitud * longitud);
				// The new velocity reflects v about the normal: v - 2(v·n)n.
				if (t <= timeLimit && u >= 0 && u <= 1)
					earliestCollisionResponse.set(t, speedX - 2 * vn * nx, speedY - 2 * vn * ny);
			}
		}
		// The end points are always tested, so a ball that strikes a corner bounces off the point.
		intersectExtremo(line.x1, line.y1, timeLimit);
		intersectExtremo(line.x2, line.y2, timeLimit);
	}

	private void intersectExtremo(float px, float py, float timeLimit) {
		float t = tiempoContacto(x - px, y - py, speedX, speedY, radius, timeLimit);
		if (t >= 0) {
			// Rebote sobre la recta que une el extremo con el centro en el momento del choque
			float nx = x + speedX * t - px;
			float ny = y + speedY * t - py;
			float d = (float) Math.hypot(nx, ny);
			// Divides by d to normalise the line from the end point to the centre at contact. The
			// reflection then uses that unit normal.
			float vn = (speedX * nx + speedY * ny) / d;
			earliestCollisionResponse.set(t, speedX - 2 * vn * nx / d, speedY - 2 * vn * ny / d);
		}
	}

	/**
	 * Busca el primer choque con otra bola antes de timeLimit. Choque elastico de masas iguales:
	 * las componentes de las velocidades sobre la linea de los centros se intercambian, y las dos
	 * bolas reciben su respuesta.
	 */
	public void intersect(Ball other, float timeLimit) {
		// Works in the other ball's frame, with relative position and relative velocity. Contact
		// happens when the centres are radius + other.radius apart.
		float t = tiempoContacto(x - other.x, y - other.y, speedX - other.speedX, speedY - other.speedY,
				radius + other.radius, timeLimit);
		if (t >= 0) {
			float nx = x + speedX * t - other.x - other.speedX * t;
			float ny = y + speedY * t - other.y - other.speedY * t;
			float d = (float) Math.hypot(nx, ny);
			nx /= d;
			ny /= d;
			// p is the closing speed along the line of centres. Taking p from this ball and giving
			// it to the other swaps those components.
			float p = (speedX - other.speedX) * nx + (speedY - other.speedY) * ny;
			earliestCollisionResponse.set(t, speedX - p * nx, speedY - p * ny);
			// The other ball also receives its response here, and its own set keeps it only if it
			// is earlier.
			other.earliestCollisionResponse.set(t, other.speedX + p * nx, other.speedY + p * ny);
		}
	}

	/**
	 * Instante en que un punto a (dx, dy), que se mueve con (vx, vy), queda a distancia r del origen
	 * acercandose; 0 si ya esta a menos de r y se acerca, -1 si se aleja o no llega antes de timeLimit.
	 */
	private static float tiempoContacto(float dx, float dy, float vx, float vy, float r, float timeLimit) {
		float b = dx * vx + dy * vy;
		// b < 0 means the balls are approaching. The negated test also returns -1 when b is NaN.
		if (!(b < 0))
			return -1;
		float c = dx * dx + dy * dy - r * r;
		// Already within r and approaching, so contact is now.
		if (c <= 0)
			return 0;
		float a = vx * vx + vy * vy;
		// Solves a t² + 2b t + c = 0 with half-discriminant b² - ac and takes the earlier root.
		// For d = (30, 0), v = (-5, 0) and r = 10: b = -150, c = 800, a = 25, disc = 2500, t = 4.
		// Here a > 0 because b < 0 implies a nonzero velocity.
		float disc = b * b - a * c;
		if (disc < 0)
			return -1;
		float t = (float) ((-b - Math.sqrt(disc)) / a);
		return t <= timeLimit ? t : -1;
	}

	/**
	 * Mueve la bola durante time. Si tiene una colision en ese tiempo, llega al punto del choque,
	 * toma la nueva velocidad y sigue con ella el resto del tiempo.
	 * @return true si ha rebotado
	 */
	public boolean update(float time) {
		// t stays at Float.MAX_VALUE when no collision was found, so rebote is false for any
		// finite time.
		boolean rebote = earliestCollisionResponse.t <= time;
		if (rebote) {
			float t = earliestCollisionResponse.t;
			x += speedX * t;
			y += speedY * t;
			speedX = earliestCollisionResponse.newSpeedX;
			speedY = earliestCollisionResponse.newSpeedY;
			time -= t;
		}
		x += speedX * time;
		y += speedY * time;
		// Clears the search so the next tick starts with no collision.
		earliestCollisionResponse.reset();
		return rebote;
	}

	/**
	 * Dibuja el bitmap centrado en la bola
	 */
	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
	}
}
