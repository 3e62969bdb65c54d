/*
 * Holds the fixed layout of every golf map in parallel static tables and returns one row per map
 * through static getters. Each getter turns a (mapa, curso) pair into the flat row index
 * mapasXCurso*curso + mapa and returns that row of its own table. Row k of every table describes
 * the same map, so the tables must stay aligned row for row. Each table has 36 rows and
 * mapasXCurso is 12, so the valid pairs are mapa 0 to 11 with curso 0 to 2. The tables cover sand
 * and water areas given by a centre and X and Y radii, walls on four sides given by an origin,
 * width and height, mounds and valleys given by a centre and one radius, line segments, holes, the
 * ball's start and the par. Nothing changes after class loading unless a caller assigns
 * mapasXCurso or writes into an array it got back.
 */
package com.brinolor.golf.mapas;

/**
 * Every member is static, so the class is used without instances, and every getter shares the
 * single indexing rule built on mapasXCurso.
 */
public class GeneradorMapas {

	/**
	 * The row stride between courses: curso 1 starts at row 12 and curso 2 at row 24. The field is
	 * public and not final, so assigning it changes which row every getter reads. A mapa of 12 or
	 * more does not fail but reads into the next course, so (12, 0) returns the same row as (0,
	 * 1). Any index past 35 throws ArrayIndexOutOfBoundsException.
	 */
	public static int mapasXCurso = 12;
	
	// Cada tabla se indexa con mapasXCurso*curso + mapa.
	// Los valores terminados en P son proporciones de pantalla: 0.0 a 1.0
	// Centro X del área de arena
	private static float centroXArenaP[][] = {
		{},{},{},{},{},{0.12f,0.30f},{},{},{0.5f},{0.87f},{0.5f},{},{},{},{0.75f},{0.5f,0.5f},{0.5f,0.75f,0.5f},{},{},{0.8f,0.2f},{},{},{},{0.7f},{},{},{0.5f},{},{0.25f,0.75f},{},{0.25f,0.75f},{},{0.75f},{},{},{0.5f,0.6f}
	};
	// Centro Y del área de arena
	private static float centroYArenaP[][] = {
		{},{},{},{},{},{0.12f,0.60f},{},{},{0.85f},{0.64f},{0.5f},{},{},{},{0.25f},{0.5f,0.5f},{0.75f,0.5f,0.25f},{},{},{0.5f,0.8f},{},{},{},{0.4f},{},{},{0.5f},{},{0.6f,0.6f},{},{0.75f,0.25f},{},{0.5f},{},{},{0.5f,0.3f}
	};
	// Radio X del área de arena
	private static float radioXArenaP[][] = {
		{},{},{},{},{},{0.12f,0.15f},{},{},{0.1f},{0.25f},{0.3f},{},{},{},{0.25f},{0.5f,0.1f},{0.1f,0.1f,0.1f},{},{},{0.2f,0.25f},{},{},{},{0.4f},{},{},{0.2f},{},{0.2f,0.2f},{},{0.3f,0.2f},{},{0.2f},{},{},{0.2f,0.2f}
	};
	// Radio Y del área de arena
	private static float radioYArenaP[][] = {
		{},{},{},{},{},{0.12f,0.30f},{},{},{0.25f},{0.25f},{0.4f},{},{},{},{0.25f},{0.1f,0.5f},{0.1f,0.1f,0.1f},{},{},{0.3f,0.35f},{},{},{},{0.3f},{},{},{0.15f},{},{0.2f,0.2f},{},{0.2f,0.3f},{},{0.3f},{},{},{0.25f,0.08f}
	};
	
	// Centro X del área del agua
	private static float centroXAguaP[][] = {
		{},{},{},{},{0.5f,0.2f,0.8f},{0.9f},{},{},{},{0.25f,0.5f},{0.05f,0.95f},{0.5f,0.5f,0.5f},{},{},{},{0.5f},{0.5f,0.5f},{0.5f,0.25f,0.5f},{0.5f,0.25f,0.5f},{0.5f},{},{},{},{0.2f},{0.1f,0.5f,0.5f,0.9f},{0.9f},{0.35f,0.5f},{},{0.25f},{0.33f,0.66f},{0.5f},{0.7f,0.25f,0.1f},{0.18f},{},{},{0.5f},
	};
	// Centro Y del área del agua
	private static float centroYAguaP[][] = {
		{},{},{},{},{0.4f,0.5f,0.5f},{0.5f},{},{},{},{0.75f,0.64f},{0.3f,0.5f},{0.5f,0.38f,0.62f},{},{},{},{0.5f},{0.5f,0.5f},{0.75f,0.5f,0.5f},{0.75f,0.5f,0.5f},{0.5f},{},{},{},{0.85f},{0.5f,0.1f,0.9f,0.5f},{0.15f},{0.1f,0.2f},{},{0.6f},{0.45f,0.55f},{0.5f},{0.6f,0.8f,0.2f},{0.65f},{},{},{0.5f}
	};
	// Radio X del área del agua
	private static float radioXAguaP[][] = {
		{},{},{},{},{0.35f,0.10f,0.10f},{0.12f},{},{},{},{0.25f,0.07f},{0.07f,0.07f},{0.10f,0.35f,0.35f},{},{},{},{0.4f},{0.5f,0.1f},{0.1f,0.25f,0.05f},{0.1f,0.25f,0.05f},{1.00f},{},{},{},{0.3f},{0.05f,0.5f,0.5f,0.05f},{0.2f},{0.1f,0.1f},{},{0.3f},{0.1f,0.1f},{0.1f},{0.2f,0.2f,0.1f},{0.2f},{},{},{0.35f}
	};
	// Radio Y del área del agua
	private static float radioYAguaP[][] = {
		{},{},{},{},{0.1f,0.3f,0.3f},{0.12f},{},{},{},{0.05f,0.07f},{0.1f,0.1f},{0.15f,0.03f,0.03f},{},{},{},{0.4f},{0.1f,0.5f},{0.25f,0.07f,0.05f},{0.25f,0.07f,0.05f},{0.2f},{},{},{},{0.15f},{0.5f,0.05f,0.05f,0.5f},{0.2f},{0.1f,0.05f},{},{0.3f},{0.5f,0.5f},{0.1f},{0.05f,0.05f,0.05f},{0.05f},{},{},{0.35f}
	};
	
	// Origen X de la pared izquierda
	private static float origenXIzquierdaP[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{0.5f},{0.5f,0.7f},{},{},{},{},{},{},{},{},{0.0f},{},{},{},{},{0.1f},{0.6f},{},{}
	};
	// Origen Y de la pared izquierda
	private static float origenYIzquierdaP[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{0.0f},{0.2f,0.5f},{},{},{},{},{},{},{},{},{0.0f},{},{},{},{},{0.15f},{0.0f},{},{}
	};
	// Ancho de la pared izquierda
	private static int anchoIzquierda[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{2},{2,2},{},{},{},{},{},{},{},{},{8},{},{},{},{},{2},{8},{},{}
	};
	// Alto de la pared izquierda
	private static int altoIzquierda[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{10},{2,2},{},{},{},{},{},{},{},{},{30},{},{},{},{},{5},{30},{},{}
	};
	
	// Origen X de la pared derecha
	private static float origenXDerechaP[][] = {
		{},{},{},{},{},{},{},{0.0f},{},{},{},{},{},{},{},{},{},{},{0.5f},{},{},{},{},{},{},{0.2f},{},{0.6f},{},{},{},{},{0.3f},{0.0f},{},{}
	};
	// Origen Y de la pared derecha
	private static float origenYDerechaP[][] = {
		{},{},{},{},{},{},{},{0.0f},{},{},{},{},{},{},{},{},{},{},{0.3f},{},{},{},{},{},{},{0.0f},{},{0.0f},{},{},{},{},{0.15f},{0.0f},{},{}
	};
	// Ancho de la pared derecha
	private static int anchoDerecha[][] = {
		{},{},{},{},{},{},{},{10},{},{},{},{},{},{},{},{},{},{},{1},{},{},{},{},{},{},{2},{},{8},{},{},{},{},{2},{8},{},{}
	};
	// Alto de la pared derecha
	private static int altoDerecha[][] = {
		{},{},{},{},{},{},{},{40},{},{},{},{},{},{},{},{},{},{},{1},{},{},{},{},{},{},{6},{},{30},{},{},{},{},{5},{30},{},{}
	};
	
	// Origen X de la pared arriba
	private static float origenXArribaP[][] = {
		{},{},{},{},{},{0.65f},{},{},{},{},{},{},{},{},{},{},{},{},{0.3f,0.6f,0.9f,0.7f,0.8f},{0.2f,0.5f,0.35f},{},{},{},{},{},{0.3f},{},{},{},{},{0.6f},{0.5f},{0.2f},{},{},{}
	};
	// Origen Y de la pared arriba
	private static float origenYArribaP[][] = {
		{},{},{},{},{},{0.2f},{},{},{},{},{},{},{},{},{},{},{},{},{0.3f,0.6f,0.5f,0.4f,0.72f},{0.7f,0.7f,0.0f},{},{},{},{},{},{0.2f},{},{},{},{},{0.55f},{0.7f},{0.1f},{},{},{}
	};
	// Ancho de la pared arriba
	private static int anchoArriba[][] = {
		{},{},{},{},{},{20},{},{},{},{},{},{},{},{},{},{},{},{},{2,1,1,2,1},{3,3,3},{},{},{},{},{},{8},{},{},{},{},{8},{10},{2},{},{},{}
	};
	
	// Alto de la pared arriba
	private static int altoArriba[][] = {
		{},{},{},{},{},{3},{},{},{},{},{},{},{},{},{},{},{},{},{2,1,2,2,2},{8,8,8},{},{},{},{},{},{4},{},{},{},{},{2},{2},{2},{},{},{}
	};
	
	// Origen X de la pared abajo
	private static float origenXAbajoP[][] = {
		{},{0.0f},{},{},{},{},{},{},{0.0f},{},{},{},{},{},{},{},{},{},{0.8f},{0.2f,0.5f,0.35f},{},{0.3f},{},{0.0f},{},{},{},{},{},{},{0.0f},{},{0.2f},{},{},{}
	};
	// Origen Y de la pared abajo
	private static float origenYAbajoP[][] = {
		{},{0.0f},{},{},{},{},{},{},{0.0f},{},{},{},{},{},{},{},{},{},{0.2f},{0.0f,0.0f,0.7f},{},{0.3f},{},{0.55f},{},{},{},{},{},{},{0.45f},{},{0.3f},{},{},{}
	};
	// Ancho de la pared abajo
	private static int anchoAbajo[][] = {
		{},{20},{},{},{},{},{},{},{10},{},{},{},{},{},{},{},{},{},{2},{3,3,3},{},{8},{},{6},{},{},{},{},{},{},{8},{},{2},{},{},{}
	};
	// Alto de la pared abajo
	private static int altoAbajo[][] = {
		{},{5},{},{},{},{},{},{},{6},{},{},{},{},{},{},{},{},{},{2},{8,8,8},{},{10},{},{1},{},{},{},{},{},{},{2},{},{2},{},{},{}
	};
	
	// Centro X del montículo
	private static float centroXMonticuloP[][] = {
		{},{},{0.5f},{},{},{},{},{},{},{0.75f},{},{},{0.45f,0.55f},{},{0.5f},{},{},{0.17f,0.75f},{},{},{},{},{},{},{},{},{},{},{},{},{},{0.25f},{},{},{},{}
	};
	// Centro Y del montículo
	private static float centroYMonticuloP[][] = {
		{},{},{0.5f},{},{},{},{},{},{},{0.12f},{},{},{0.5f,0.8f},{},{0.5f},{},{},{0.67f,0.75f},{},{},{},{},{},{},{},{},{},{},{},{},{},{0.6f},{},{},{},{}
	};
	// Radio del montículo
	private static float radioMonticuloP[][] = {
		{},{},{0.35f},{},{},{},{},{},{},{0.2f},{},{},{0.1f,0.1f},{},{0.5f},{},{},{0.1f,0.15f},{},{},{},{},{},{},{},{},{},{},{},{},{},{0.2f},{},{},{},{}
	};
	
	// Centro X del valle
	private static float centroXValleP[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{0.60f,0.40f,0.45f},{0.5f},{},{},{},{},{},{},{0.5f},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{}
	};
	// Centro Y del valle
	private static float centroYValleP[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{0.70f,0.30f,0.65f},{0.5f},{},{},{},{},{},{},{0.15f},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{}
	};
	// Radio del valle
	private static float radioValleP[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{0.05f,0.2f,0.15f},{0.5f},{},{},{},{},{},{},{0.15f},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{}
	};
	
	// Líneas: origen y fin de cada segmento
	private static float origenXLineas[][] = {
		{0.2f,0.2f,0.2f,0.8f},{0.5f},{},{0f,0.5f},{},{0.65f,0.65f,0.2f},{0.2f,0.2f},{},{0f,0.5f},{0f,0.5f},{0f,0f,0.25f,0f,0.9f,0.15f},{0f,0f},{0.3f,0.7f,0.3f,0.7f},{},{0.9f},{},{},{0f,0.4f,0f,0f,0.75f,1f},{0f,0.4f,0f,0.6f,0f,0.75f},{0.75f,1f},{0.3f,0.7f,0.3f,0.45f,0.55f},{0.3f,0.7f,0.3f,0.4f,0.6f},{0f,0f,0.25f,0.33f,0.45f,0.53f,0.63f,0.75f},{0f,0.3f},{0.25f,0.75f},{0f,0.3f,0.7f,0.7f,0.3f,0.55f},{0.35f,0.65f,0.35f,0.45f},{0.05f,0.95f},{0.5f,0f,1f,0.43f,0.57f},{},{0f,0.6f},{0.5f,0f,1f,0.43f,0.57f},{0.5f,0f,0.5f,0.75f},{0.5f},{0.1f,0.2f,0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.9f},{}
	};
	/**
	 * Entry i of a row here, together with entry i of the same row in origenXLineas, origenYLineas
	 * and finYLineas, gives segment i from (origenX[i], origenY[i]) to (finX[i], finY[i]). For
	 * example, row 1 is one vertical segment at x 0.5 from y 0.2 to y 1.0. These four tables have
	 * no P suffix, but all their values lie in the same 0.0 to 1.0 range.
	 */
	private static float finXLineas[][] = {
		{0.8f,0.8f,0.2f,0.8f},{0.5f},{},{1f,0.5f},{},{0.65f,0.2f,0.2f},{0.8f,0.8f},{},{1f,0.5f},{1f,0.5f},{0.85f,0.1f,1f,0.75f,1f,1f},{1f,1f},{0.3f,0.7f,0.45f,0.55f},{},{1f},{},{},{0.4f,0.4f,0f,0.75f,1f,1f},{0.4f,0.4f,0.6f,0.6f,0.75f,0.75f},{1f,0.75f},{0.3f,0.7f,0.45f,0.55f,0.7f},{0.3f,0.7f,0.7f,0.5f,0.5f},{1f,1f,0.25f,0.33f,0.45f,0.53f,0.63f,0.75f},{0.3f,0.3f},{0.75f,0.25f},{0.3f,0.3f,0.7f,1f,0.45f,0.7f},{0.35f,0.65f,0.55f,0.65f},{0.05f,0.95f},{0.5f,0.5f,0.5f,0.5f,0.5f},{},{0.4f,1f},{0.5f,0.5f,0.5f,0.5f,0.5f},{0.5f,0.5f,0.75f,1f},{0.5f},{0.1f,0.2f,0.3f,0.4f,0.5f,0.6f,0.7f,0.8f,0.9f},{}
	};
	/**
	 * The four line tables are paired by position, so rows at the same index must keep equal
	 * counts. Row 22, for instance, holds eight entries in each of the four tables.
	 */
	private static float origenYLineas[][] = {
		{0.7f,0.6f,0.7f,0.2f},{0.2f},{},{0.5f,0f},{},{0.9f,0.2f,0.2f},{0.45f,0.35f},{},{0.5f,0f},{0.5f,0f},{0.2f,0.4f,0.4f,0.6f,0.6f,0.8f},{0.3f,0.7f},{0f,0f,0.15f,0.15f},{},{0f},{},{},{0.6f,0.6f,0f,0f,0f,0.25f},{0.6f,0.6f,0.4f,0.4f,0.2f,0.2f},{0f,0.75f},{0f,0f,0.3f,0.35f,0.3f},{0f,0f,0.3f,0.4f,0.4f},{0.3f,0.7f,0.3f,0.45f,0.3f,0.45f,0.3f,0.45f},{0.4f,0.4f},{0.25f,0.25f},{0.2f,0.2f,0.2f,0.2f,0.4f,0.4f},{0f,0f,0.5f,0.4f},{0f,0f},{0.4f,0f,0f,0.28f,0.28f},{},{0f,0.6f},{0.4f,0f,0f,0.28f,0.28f},{0f,0.5f,0.6f,0.6f},{0f},{0f,0f,0.1f,0.1f,0f,0f,0.1f,0.1f,0.1f},{}
	};
	/**
	 * Row 34 holds nine vertical segments at x 0.1 through 0.9. The first runs from y 0.0 to y
	 * 0.9, taking its origin from origenYLineas and its end from this table.
	 */
	private static float finYLineas[][] = {
		{0.3f,0.2f,0.6f,0.3f},{1f},{},{0.5f,1f},{},{0.2f,0.2f,0.8f},{0.65f,0.55f},{},{0.5f,0.5f},{0.5f,0.5f},{0.2f,0.4f,0.4f,0.6f,0.6f,0.8f},{0.3f,0.7f},{1f,0.9f,0.25f,0.25f},{},{0.1f},{},{},{0.6f,1f,0.4f,0f,0.25f,1f},{0.6f,1f,0.4f,1f,0.2f,0f},{0.25f,1f},{1f,1f,0.3f,0.35f,0.3f},{1f,1f,0.3f,0.45f,0.45f},{0.3f,0.7f,0.55f,0.7f,0.55f,0.7f,0.55f,0.7f},{0.4f,0.6f},{0.75f,0.75f},{0.2f,1f,1f,0.2f,0.4f,0.4f},{1f,1f,0.7f,0.6f},{1f,1f},{1f,0.4f,0.4f,0.25f,0.25f},{},{0.4f,1f},{1f,0.4f,0.4f,0.25f,0.25f},{1f,0.5f,0.3f,0.3f},{1f},{0.9f,0.9f,1f,1f,0.8f,0.8f,0.9f,0.9f,0.9f},{}
	};
	/**
	 * One flag per map, not a list, so this table is flat and its getter returns a single boolean.
	 * It has 36 entries, matching the row count of the other tables. The flag is false at rows 0,
	 * 6, 14, 16, 26 and 29.
	 */
	private static boolean recuadro[] = {
		false,true,true,true,true,true,false,true,true,true,true,true,true,true,false,true,false,true,true,true,true,true,true,true,true,true,false,true,true,false,true,true,true,true,true,true
	};
	// Posición X de los hoyos
	private static float XHoyo[][] = {
		{0.75f},{0.75f},{0.50f},{0.34f},{0.50f},{0.50f},{0.50f},{0.15f},{0.2f},{0.25f,0.75f},{0.8f},{0.90f},{0.5f},{0.50f},{0.5f},{0.50f},{0.25f},{0.75f},{0.25f},{0.1f},{0.5f},{0.5f},{0.9f},{0.2f},{0.4f},{0.5f},{0.5f},{0.5f},{0.75f},{0.90f},{0.85f},{0.75f},{0.25f},{0.90f},{0.85f},{0.50f}
	};
	// Posición Y de los hoyos
	private static float YHoyo[][] = {
		{0.28f},{0.50f},{0.50f},{0.34F},{0.20f},{0.50f},{0.50f},{0.15f},{0.85f},{0.12f,0.12f},{0.85f},{0.50f},{0.10f},{0.50f},{0.1f},{0.50f},{0.25f},{0.75f},{0.90f},{0.90f},{0.15f},{0.10f},{0.50f},{0.50f},{0.50f},{0.8f},{0.10f},{0.2f},{0.80f},{0.80f},{0.75f},{0.80f},{0.25f},{0.10f},{0.80f},{0.50f}
	};
	// Posición X de los hoyos T1
	private static float XHoyoT1[][] = {
		{},{},{},{0.17f,0.84f},{},{},{},{},{0.65f,0.40f},{0.12f,0.25f},{},{},{},{0.50f,0.60f},{},{},{},{},{0.60f,0.10f},{},{},{},{},{},{},{},{},{},{0.50f,0.75f},{},{},{0.50f,0.75f},{0.65f,0.25f},{},{},{}
	};
	// Posición Y de los hoyos T1
	private static float YHoyoT1[][] = {
		{},{},{},{0.17f,0.84f},{},{},{},{},{0.25f,0.40f},{0.64f,0.37f},{},{},{},{0.60f,0.10f},{},{},{},{},{0.10f,0.30f},{},{},{},{},{},{},{},{},{},{0.30f,0.60f},{},{},{0.30f,0.40f},{0.20f,0.90f},{},{},{}
	};

	// Posición X de los hoyos T2
	private static float XHoyoT2[][] = {
		{},{},{},{0.67f,0.84f},{},{},{},{},{0.15f,0.85f},{0.87f,0.75f},{},{},{},{0.50f,0.40f},{},{},{},{},{0.75f,0.10f},{},{},{},{},{},{},{},{},{},{0.50f,0.25f},{},{},{0.50f,0.25f},{},{},{},{}
	};
	// Posición Y de los hoyos T2
	private static float YHoyoT2[][] = {
		{},{},{},{0.67f,0.34f},{},{},{},{},{0.10f,0.85f},{0.64f,0.37f},{},{},{},{0.40f,0.90f},{},{},{},{},{0.75f,0.75f},{},{},{},{},{},{},{},{},{},{0.35f,0.60f},{},{},{0.35f,0.60f},{},{},{},{}
	};
	// Posición X de los hoyos T3
	private static float XHoyoT3[][] = {
		{},{},{},{0.34f,0.67f},{},{},{},{},{},{},{},{},{},{0.60f,0.10f},{},{},{},{},{},{},{},{0.50f,0.50f},{},{},{},{},{},{},{},{},{},{},{0.40f,0.40f},{0.10f,0.90f},{},{}
	};
	// Posición Y de los hoyos T3
	private static float YHoyoT3[][] = {
		{},{},{},{0.84f,0.14f},{},{},{},{},{},{},{},{},{},{0.50f,0.60f},{},{},{},{},{},{},{},{0.35f,0.25f},{},{},{},{},{},{},{},{},{},{},{0.60f,0.40f},{0.10f,0.80f},{},{}
	};
	// Posición X de los hoyos T4
	private static float XHoyoT4[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{0.40f,0.90f},{},{},{},{0.20f,0.20f},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{}
	};
	// Posición Y de los hoyos T4
	private static float YHoyoT4[][] = {
		{},{},{},{},{},{},{},{},{},{},{},{},{},{0.50f,0.40f},{},{},{},{0.65f,0.20f},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{},{}
	};

	// Posición X inicial de la bola
	private static float XBola[] = {
		0.25f,0.25f,0.10f,0.14f,0.50f,0.80f,0.50f,0.75f,0.95f,0.50f,0.25f,0.10f,0.50f,0.50f,0.50f,0.90f,0.25f,0.10f,0.10f,0.10f,0.50f,0.50f,0.10f,0.10f,0.60f,0.10f,0.50f,0.90f,0.50f,0.10f,0.15f,0.50f,0.80f,0.40f,0.05f,0.40f
	};
	// Posición Y inicial de la bola
	private static float YBola[] = {
		0.62f,0.50f,0.80f,0.84f,0.60f,0.80f,0.80f,0.75f,0.25f,0.80f,0.10f,0.50f,0.85f,0.10f,0.50f,0.10f,0.75f,0.90f,0.10f,0.10f,0.80f,0.80f,0.50f,0.20f,0.50f,0.10f,0.80f,0.80f,0.14f,0.10f,0.25f,0.20f,0.80f,0.90f,0.10f,0.90f
	};

	// Par de cada mapa
	private static int par[] = {
		1,2,2,3,4,4,2,2,4,4,8,3,3,1,2,2,4,4,4,4,3,2,4,3,3,2,5,2,5,5,3,5,7,4,9,3
	};
	
	/**
	 * Returns the stored array itself, not a copy, so writing into it changes that map for every
	 * later call. Example: centroXArenaP(3, 1) reads row 12*1+3 = 15 and returns {0.5f, 0.5f}. The
	 * same row of the Y and radius tables gives two areas centred at (0.5, 0.5), one with radii
	 * 0.5 by 0.1 and the other 0.1 by 0.5. A map with no sand returns a zero-length array.
	 */
	public static float[] centroXArenaP (int mapa, int curso) {
		return centroXArenaP[mapasXCurso*curso + mapa];
	}
	public static float[] centroYArenaP (int mapa, int curso) {
		return centroYArenaP[mapasXCurso*curso + mapa];
	}
	public static float[] radioXArenaP (int mapa, int curso) {
		return radioXArenaP[mapasXCurso*curso + mapa];
	}
	public static float[] radioYArenaP (int mapa, int curso) {
		return radioYArenaP[mapasXCurso*curso + mapa];
	}
	/**
	 * Water uses the same centre and two-radius layout as sand. Row 24 holds four areas; the first
	 * is centred at (0.1, 0.5) with radii 0.05 by 0.5.
	 */
	public static float[] centroXAguaP (int mapa, int curso) {
		return centroXAguaP[mapasXCurso*curso + mapa];
	}
	public static float[] centroYAguaP (int mapa, int curso) {
		return centroYAguaP[mapasXCurso*curso + mapa];
	}
	public static float[] radioXAguaP (int mapa, int curso) {
		return radioXAguaP[mapasXCurso*curso + mapa];
	}
	public static float[] radioYAguaP (int mapa, int curso) {
		return radioYAguaP[mapasXCurso*curso + mapa];
	}
	/**
	 * Left-wall origins are screen proportions, while the matching width and height come from
	 * anchoIzquierda and altoIzquierda as whole numbers.
	 */
	public static float[] origenXIzquierdaP (int mapa, int curso) {
		return origenXIzquierdaP[mapasXCurso*curso + mapa];
	}
	public static float[] origenYIzquierdaP (int mapa, int curso) {
		return origenYIzquierdaP[mapasXCurso*curso + mapa];
	}
	/**
	 * Returns integers, not screen proportions, since the table lacks the P suffix. Example: row
	 * 27 is one left wall with origin (0.0, 0.0), width 8 and height 30.
	 */
	public static int[] anchoIzquierda (int mapa, int curso) {
		return anchoIzquierda[mapasXCurso*curso + mapa];
	}
	public static int[] altoIzquierda (int mapa, int curso) {
		return altoIzquierda[mapasXCurso*curso + mapa];
	}
	/**
	 * Right walls use the same origin, width and height layout. Row 7 is one wall at (0.0, 0.0)
	 * with width 10 and height 40.
	 */
	public static float[] origenXDerechaP (int mapa, int curso) {
		return origenXDerechaP[mapasXCurso*curso + mapa];
	}
	public static float[] origenYDerechaP (int mapa, int curso) {
		return origenYDerechaP[mapasXCurso*curso + mapa];
	}
	public static int[] anchoDerecha (int mapa, int curso) {
		return anchoDerecha[mapasXCurso*curso + mapa];
	}
	public static int[] altoDerecha (int mapa, int curso) {
		return altoDerecha[mapasXCurso*curso + mapa];
	}
	/**
	 * Top walls. Row 18 holds five; its first starts at (0.3, 0.3) with width 2 and height 2, read
	 * from the matching rows of anchoArriba and altoArriba.
	 */
	public static float[] origenXArribaP (int mapa, int curso) {
		return origenXArribaP[mapasXCurso*curso + mapa];
	}
	public static float[] origenYArribaP (int mapa, int curso) {
		return origenYArribaP[mapasXCurso*curso + mapa];
	}
	public static int[] anchoArriba (int mapa, int curso) {
		return anchoArriba[mapasXCurso*curso + mapa];
	}
	public static int[] altoArriba (int mapa, int curso) {
		return altoArriba[mapasXCurso*curso + mapa];
	}
	/**
	 * Bottom walls. Row 1 is a single wall with origin (0.0, 0.0), width 20 and height 5.
	 */
	public static float[] origenXAbajoP (int mapa, int curso) {
		return origenXAbajoP[mapasXCurso*curso + mapa];
	}
	public static float[] origenYAbajoP (int mapa, int curso) {
		return origenYAbajoP[mapasXCurso*curso + mapa];
	}
	public static int[] anchoAbajo (int mapa, int curso) {
		return anchoAbajo[mapasXCurso*curso + mapa];
	}
	public static int[] altoAbajo (int mapa, int curso) {
		return altoAbajo[mapasXCurso*curso + mapa];
	}
	/**
	 * Mounds use one radius for both axes. Row 14 is one mound centred at (0.5, 0.5) with radius
	 * 0.5.
	 */
	public static float[] centroXMonticuloP (int mapa, int curso) {
		return centroXMonticuloP[mapasXCurso*curso + mapa];
	}
	public static float[] centroYMonticuloP (int mapa, int curso) {
		return centroYMonticuloP[mapasXCurso*curso + mapa];
	}
	public static float[] radioMonticuloP (int mapa, int curso) {
		return radioMonticuloP[mapasXCurso*curso + mapa];
	}
	
	/**
	 * Valleys share the mound layout. Row 12 holds three; the first is centred at (0.60, 0.70)
	 * with radius 0.05.
	 */
	public static float[] centroXValleP (int mapa, int curso) {
		return centroXValleP[mapasXCurso*curso + mapa];
	}
	public static float[] centroYValleP (int mapa, int curso) {
		return centroYValleP[mapasXCurso*curso + mapa];
	}
	public static float[] radioValleP (int mapa, int curso) {
		return radioValleP[mapasXCurso*curso + mapa];
	}
	
	/**
	 * The four line getters must be called with the same pair; otherwise origins and ends from
	 * different maps get mixed.
	 */
	public static float[] origenXLineas (int mapa, int curso) {
		return origenXLineas[mapasXCurso*curso + mapa];
	}
	public static float[] origenYLineas (int mapa, int curso) {
		return origenYLineas[mapasXCurso*curso + mapa];
	}
	public static float[] finXLineas (int mapa, int curso) {
		return finXLineas[mapasXCurso*curso + mapa];
	}
	public static float[] finYLineas (int mapa, int curso) {
		return finYLineas[mapasXCurso*curso + mapa];
	}
	/**
	 * Returns a primitive copy of the flag. Example: recuadro(2, 2) reads row 26 and returns
	 * false.
	 */
	public static boolean recuadro (int mapa, int curso) {
		return recuadro[mapasXCurso*curso + mapa];
	}
	/**
	 * Each hole row holds one position except row 9, which holds two: (0.25, 0.12) and (0.75,
	 * 0.12), with Y taken from YHoyo.
	 */
	public static float[] XHoyo (int mapa, int curso) {
		return XHoyo[mapasXCurso*curso + mapa];
	}
	public static float[] YHoyo (int mapa, int curso) {
		return YHoyo[mapasXCurso*curso + mapa];
	}
	/**
	 * The T1 to T4 tables pair X and Y by position, the same way as XHoyo and YHoyo. Row 3 of T1,
	 * for example, gives (0.17, 0.17) and (0.84, 0.84).
	 */
	public static float[] XHoyoT1 (int mapa, int curso) {
		return XHoyoT1[mapasXCurso*curso + mapa];
	}
	public static float[] YHoyoT1 (int mapa, int curso) {
		return YHoyoT1[mapasXCurso*curso + mapa];
	}
	public static float[] XHoyoT2 (int mapa, int curso) {
		return XHoyoT2[mapasXCurso*curso + mapa];
	}
	public static float[] YHoyoT2 (int mapa, int curso) {
		return YHoyoT2[mapasXCurso*curso + mapa];
	}
	public static float[] XHoyoT3 (int mapa, int curso) {
		return XHoyoT3[mapasXCurso*curso + mapa];
	}
	public static float[] YHoyoT3 (int mapa, int curso) {
		return YHoyoT3[mapasXCurso*curso + mapa];
	}
	/**
	 * Only rows 13 and 17 of the T4 tables have entries; every other pair returns a zero-length
	 * array.
	 */
	public static float[] XHoyoT4 (int mapa, int curso) {
		return XHoyoT4[mapasXCurso*curso + mapa];
	}
	public static float[] YHoyoT4 (int mapa, int curso) {
		return YHoyoT4[mapasXCurso*curso + mapa];
	}
	/**
	 * Unlike the array getters, ball start and par are single values per map, returned as
	 * primitives. XBola(0, 2) and YBola(0, 2) read row 24 and give the start (0.60, 0.50).
	 */
	public static float XBola (int mapa, int curso) {
		return XBola[mapasXCurso*curso + mapa];
	}
	public static float YBola (int mapa, int curso) {
		return YBola[mapasXCurso*curso + mapa];
	}
	/**
	 * par(10, 2) reads row 34 and returns 9, the highest value in the table; par(10, 0) reads row
	 * 10 and returns 8.
	 */
	public static int par (int mapa, int curso) {
		return par[mapasXCurso*curso + mapa];
	}
}
