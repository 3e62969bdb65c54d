/*
 * Mapa converts a course layout, selected by mapa and curso and read from GeneradorMapas as values
 * that are multiplied by the screen width or height, into pixel coordinates and drawing Rects. It
 * then tests a Bola against those shapes on each gestionarBolaEnMapa call and draws the course
 * with render. The constructor's order matters: the size and selection fields must be set before
 * convertirPorcentajes scales the layout, and areasDeDibujo builds its Rects only from those
 * scaled arrays. The bitmaps are static, so every Mapa instance shares them and they are decoded
 * only once per process. The hit tests in gestionarBolaEnMapa run in a fixed priority, and the
 * first hazard that reacts ends the call.
 */
package com.brinolor.golf.mapas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.brinolor.golf.R;
import com.brinolor.golf.piezas.Bola;

public class Mapa {
    private boolean recuadro;
    /**
     * Side of one slope tile in pixels, 5% of the width (for example, 1080 px wide gives 54).
     * createRectsCuadro and verificarRampa both multiply tile counts by it, so drawing and
     * collision stay aligned.
     */
    private int cuadriculaCaidas;

    /**
     * Parallel arrays: index i across all four describes one sand ellipse. X values are scaled by
     * the width and Y values by the height, so the ellipse stretches with the screen's aspect
     * ratio.
     */
    private int[] centroXArena;
    private int[] centroYArena;
    private int[] radioXArena;
    private int[] radioYArena;
    private int[] centroXAgua;
    private int[] centroYAgua;
    private int[] radioXAgua;
    private int[] radioYAgua;

    /**
     * Bounding Rects built once in areasDeDibujo and reused every frame by render.
     */
    private Rect[] arenaDibujo;
    private Rect[] aguaDibujo;

    /**
     * Origins are in pixels, but the matching ancho and alto arrays stay as raw tile counts taken
     * straight from GeneradorMapas.
     */
    private int[] origenXIzquierda;
    private int[] origenYIzquierda;
    private int[] anchoIzquierda;
    private int[] altoIzquierda;

    private int[] origenXDerecha;
    private int[] origenYDerecha;
    private int[] anchoDerecha;
    private int[] altoDerecha;

    private int[] origenXArriba;
    private int[] origenYArriba;
    private int[] anchoArriba;
    private int[] altoArriba;

    private int[] origenXAbajo;
    private int[] origenYAbajo;
    private int[] anchoAbajo;
    private int[] altoAbajo;

    /**
     * The mound and valley radii are scaled by the width alone, so they stay circles whatever the
     * screen's aspect ratio.
     */
    private int[] centroXMonticulo;
    private int[] centroYMonticulo;
    private int[] radioMonticulo;

    private int[] centroXValle;
    private int[] centroYValle;
    private int[] radioValle;

    private Rect[] izquierdaDibujo;
    private Rect[] derechaDibujo;
    private Rect[] arribaDibujo;
    private Rect[] abajoDibujo;
    private Rect[] monticuloDibujo;
    private Rect[] valleDibujo;

    /**
     * Static bitmaps are shared by every Mapa; generarBitmaps decodes each one only while it is
     * still null.
     */
    private static Bitmap bitmapArena;
    private static Bitmap bitmapAgua;
    private static Bitmap bitmapIzquierda;
    private static Bitmap bitmapDerecha;
    private static Bitmap bitmapArriba;
    private static Bitmap bitmapAbajo;
    private static Bitmap bitmapMonticulo;
    private static Bitmap bitmapValle;

    /**
     * Wall segments: index i of the four arrays gives one line from its origin to its end, in
     * pixels.
     */
    private int[] origenXLineas;
    private int[] origenYLineas;
    private int[] finXLineas;
    private int[] finYLineas;
    private Paint paintL;

    private int[] xHoyo;
    private int[] yHoyo;
    /**
     * One radius serves the goal hole and every transport hole: 3% of the width, truncated (for
     * example, 1080 gives 32).
     */
    private int radioHoyo;
    private Rect[] hoyoDibujo;
    private static Bitmap bitmapHoyo;

    /**
     * Each transport array is either empty or holds a pair: index 0 and index 1 are the two ends,
     * and a ball at one end is sent to the other.
     */
    private int[] xHoyoT1;
    private int[] yHoyoT1;
    private Rect[] hoyoT1Dibujo;
    private static Bitmap bitmapHoyoT1;
    private int[] xHoyoT2;
    private int[] yHoyoT2;
    private Rect[] hoyoT2Dibujo;
    private static Bitmap bitmapHoyoT2;
    private int[] xHoyoT3;
    private int[] yHoyoT3;
    private Rect[] hoyoT3Dibujo;
    private static Bitmap bitmapHoyoT3;
    private int[] xHoyoT4;
    private int[] yHoyoT4;
    private Rect[] hoyoT4Dibujo;
    private static Bitmap bitmapHoyoT4;
    /**
     * Both values together select the layout that every GeneradorMapas call returns.
     */
    private int mapa, curso;

    private int ancho;
    private int alto;

    public Mapa(Context ct, int mapa, int curso, int ancho, int alto) {
        // Set here and set again in convertirPorcentajes; both use the same formula and give the
        // same value.
        cuadriculaCaidas = (int)(ancho * 0.05);
        radioHoyo = (int)(ancho * 0.03);
        generarBitmaps(ct);
        paintL = new Paint();
        // The wall line thickness is 1.5% of the width, so walls scale with the screen.
        paintL.setStrokeWidth((float) (ancho * 0.015));
        paintL.setColor(Color.argb(255, 107, 66, 2));//107,66,02#6B4202

        this.mapa = mapa;
        this.curso = curso;
        this.ancho = ancho;
        this.alto = alto;
        // Must come after mapa, curso, ancho and alto are assigned just above; earlier, the zero
        // defaults would scale every coordinate to 0.
        convertirPorcentajes();
        this.recuadro = GeneradorMapas.recuadro(mapa, curso);
        // Relies on the pixel arrays and on cuadriculaCaidas computed by convertirPorcentajes.
        areasDeDibujo();
    }

    /**
     * Lazy one-time decode; a later Context is used only for bitmaps still missing, so new
     * instances don't reload resources.
     */
    private void generarBitmaps(Context ct){
        if(bitmapArena == null)
            bitmapArena = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_arena);
        if(bitmapAgua == null)
            bitmapAgua = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_agua);

        if(bitmapIzquierda == null)
            bitmapIzquierda = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_izquierda);
        if(bitmapDerecha == null)
            bitmapDerecha = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_derecha);
        if(bitmapArriba == null)
            bitmapArriba = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_arriba);
        if(bitmapAbajo == null)
            bitmapAbajo = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_abajo);


        if(bitmapMonticulo == null)
            bitmapMonticulo = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_monticulo);
        if(bitmapValle == null)
            bitmapValle = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.campo_valle);

        if(bitmapHoyo == null)
            bitmapHoyo = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.hoyo);

        if(bitmapHoyoT1 == null)
            bitmapHoyoT1 = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.hoyot1);
        if(bitmapHoyoT2 == null)
            bitmapHoyoT2 = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.hoyot2);
        if(bitmapHoyoT3 == null)
            bitmapHoyoT3 = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.hoyot3);
        if(bitmapHoyoT4 == null)
            bitmapHoyoT4 = BitmapFactory.decodeResource(ct.getResources(),
                    R.drawable.hoyot4);
    }

    /**
     * Coordinates and radii go through conversor, while slope widths and heights are kept as tile
     * counts.
     */
    private void convertirPorcentajes() {
        cuadriculaCaidas = (int)(ancho * 0.05);
        centroXArena = conversor(ancho, GeneradorMapas.centroXArenaP(mapa, curso));
        centroYArena = conversor(alto, GeneradorMapas.centroYArenaP(mapa, curso));
        radioXArena = conversor(ancho, GeneradorMapas.radioXArenaP(mapa, curso));
        radioYArena = conversor(alto, GeneradorMapas.radioYArenaP(mapa, curso));

        centroXAgua = conversor(ancho, GeneradorMapas.centroXAguaP(mapa, curso));
        centroYAgua = conversor(alto, GeneradorMapas.centroYAguaP(mapa, curso));
        radioXAgua = conversor(ancho, GeneradorMapas.radioXAguaP(mapa, curso));
        radioYAgua = conversor(alto, GeneradorMapas.radioYAguaP(mapa, curso));

        origenXIzquierda = conversor(ancho, GeneradorMapas.origenXIzquierdaP(mapa, curso));
        origenYIzquierda = conversor(alto, GeneradorMapas.origenYIzquierdaP(mapa, curso));
        // Tile counts, not pixels; createRectsCuadro and verificarRampa turn them into pixels with
        // cuadriculaCaidas.
        anchoIzquierda = GeneradorMapas.anchoIzquierda(mapa, curso);
        altoIzquierda = GeneradorMapas.altoIzquierda(mapa, curso);

        origenXDerecha = conversor(ancho, GeneradorMapas.origenXDerechaP(mapa, curso));
        origenYDerecha = conversor(alto, GeneradorMapas.origenYDerechaP(mapa, curso));
        anchoDerecha = GeneradorMapas.anchoDerecha(mapa, curso);
        altoDerecha = GeneradorMapas.altoDerecha(mapa, curso);

        origenXArriba = conversor(ancho, GeneradorMapas.origenXArribaP(mapa, curso));
        origenYArriba = conversor(alto, GeneradorMapas.origenYArribaP(mapa, curso));
        anchoArriba = GeneradorMapas.anchoArriba(mapa, curso);
        altoArriba = GeneradorMapas.altoArriba(mapa, curso);

        origenXAbajo = conversor(ancho, GeneradorMapas.origenXAbajoP(mapa, curso));
        origenYAbajo = conversor(alto, GeneradorMapas.origenYAbajoP(mapa, curso));
        anchoAbajo = GeneradorMapas.anchoAbajo(mapa, curso);
        altoAbajo = GeneradorMapas.altoAbajo(mapa, curso);

        centroXMonticulo = conversor(ancho, GeneradorMapas.centroXMonticuloP(mapa, curso));
        centroYMonticulo = conversor(alto, GeneradorMapas.centroYMonticuloP(mapa, curso));
        radioMonticulo = conversor(ancho, GeneradorMapas.radioMonticuloP(mapa, curso));

        centroXValle = conversor(ancho, GeneradorMapas.centroXValleP(mapa, curso));
        centroYValle = conversor(alto, GeneradorMapas.centroYValleP(mapa, curso));
        radioValle = conversor(ancho, GeneradorMapas.radioValleP(mapa, curso));

        origenXLineas = conversor(ancho,GeneradorMapas.origenXLineas(mapa, curso));
        origenYLineas = conversor(alto,GeneradorMapas.origenYLineas(mapa, curso));
        finXLineas = conversor(ancho,GeneradorMapas.finXLineas(mapa, curso));
        finYLineas = conversor(alto,GeneradorMapas.finYLineas(mapa, curso));

        xHoyo = conversor(ancho,GeneradorMapas.XHoyo(mapa, curso));
        yHoyo = conversor(alto,GeneradorMapas.YHoyo(mapa, curso));

        xHoyoT1 = conversor(ancho,GeneradorMapas.XHoyoT1(mapa, curso));
        yHoyoT1 = conversor(alto,GeneradorMapas.YHoyoT1(mapa, curso));
        xHoyoT2 = conversor(ancho,GeneradorMapas.XHoyoT2(mapa, curso));
        yHoyoT2 = conversor(alto,GeneradorMapas.YHoyoT2(mapa, curso));
        xHoyoT3 = conversor(ancho,GeneradorMapas.XHoyoT3(mapa, curso));
        yHoyoT3 = conversor(alto,GeneradorMapas.YHoyoT3(mapa, curso));
        xHoyoT4 = conversor(ancho,GeneradorMapas.XHoyoT4(mapa, curso));
        yHoyoT4 = conversor(alto,GeneradorMapas.YHoyoT4(mapa, curso));
    }

    /**
     * Turns the pixel arrays into the Rects that render draws; ellipses and circles become their
     * bounding boxes and slopes become one Rect per tile.
     */
    private void areasDeDibujo(){
        arenaDibujo = createRectsCirculo(centroXArena, centroYArena, radioXArena, radioYArena);
        aguaDibujo = createRectsCirculo(centroXAgua, centroYAgua, radioXAgua, radioYAgua);

        izquierdaDibujo = createRectsCuadro(origenXIzquierda, origenYIzquierda, anchoIzquierda, altoIzquierda);
        derechaDibujo = createRectsCuadro(origenXDerecha, origenYDerecha, anchoDerecha, altoDerecha);
        arribaDibujo = createRectsCuadro(origenXArriba, origenYArriba, anchoArriba, altoArriba);
        abajoDibujo = createRectsCuadro(origenXAbajo, origenYAbajo, anchoAbajo, altoAbajo);
        monticuloDibujo = createRectsCirculo(centroXMonticulo, centroYMonticulo, radioMonticulo, radioMonticulo);
        valleDibujo = createRectsCirculo(centroXValle, centroYValle, radioValle, radioValle);

        hoyoDibujo = createRectsCirculo(xHoyo, yHoyo, radioHoyo, radioHoyo);

        // Fixed size 2, one slot per end of the pair; slots stay null when the layout has no such
        // pair, and pintarHoyos skips null entries.
        hoyoT1Dibujo = new Rect[2];
        hoyoT2Dibujo = new Rect[2];
        hoyoT3Dibujo = new Rect[2];
        hoyoT4Dibujo = new Rect[2];

        // A non-empty transport array must hold at least two entries, because indexes 0 and 1 are
        // read directly.
        if(xHoyoT1.length != 0) {
            hoyoT1Dibujo[0] = (new Rect(xHoyoT1[0] - radioHoyo, yHoyoT1[0] - radioHoyo,
                    xHoyoT1[0] + radioHoyo, yHoyoT1[0] + radioHoyo));
            hoyoT1Dibujo[1] = (new Rect(xHoyoT1[1] - radioHoyo, yHoyoT1[1] - radioHoyo,
                    xHoyoT1[1] + radioHoyo, yHoyoT1[1] + radioHoyo));
        }

        if(xHoyoT2.length != 0) {
            hoyoT2Dibujo[0] = (new Rect(xHoyoT2[0] - radioHoyo, yHoyoT2[0] - radioHoyo,
                    xHoyoT2[0] + radioHoyo, yHoyoT2[0] + radioHoyo));
            hoyoT2Dibujo[1] = (new Rect(xHoyoT2[1] - radioHoyo, yHoyoT2[1] - radioHoyo,
                    xHoyoT2[1] + radioHoyo, yHoyoT2[1] + radioHoyo));
        }

        if(xHoyoT3.length != 0) {
            hoyoT3Dibujo[0] = (new Rect(xHoyoT3[0] - radioHoyo, yHoyoT3[0] - radioHoyo,
                    xHoyoT3[0] + radioHoyo, yHoyoT3[0] + radioHoyo));
            hoyoT3Dibujo[1] = (new Rect(xHoyoT3[1] - radioHoyo, yHoyoT3[1] - radioHoyo,
                    xHoyoT3[1] + radioHoyo, yHoyoT3[1] + radioHoyo));
        }

        if(xHoyoT4.length != 0) {
            hoyoT4Dibujo[0] = (new Rect(xHoyoT4[0] - radioHoyo, yHoyoT4[0] - radioHoyo,
                    xHoyoT4[0] + radioHoyo, yHoyoT4[0] + radioHoyo));
            hoyoT4Dibujo[1] = (new Rect(xHoyoT4[1] - radioHoyo, yHoyoT4[1] - radioHoyo,
                    xHoyoT4[1] + radioHoyo, yHoyoT4[1] + radioHoyo));
        }
    }

    /**
     * Multiplies each value by the dimension and truncates toward zero: 1080 × 0.25 gives 270, and
     * 1080 × 0.333 gives 359.64, stored as 359. The output has the same length as the input, so an
     * empty layout list yields an empty array.
     */
    private int[] conversor(int absoluto, float[] porcentajes) {
        int[] resultado = new int[porcentajes.length];
        for (int i = 0; i < porcentajes.length; i++)
            resultado[i] = (int) (absoluto * porcentajes[i]);
        return resultado;
    }

    /**
     * Bounding box of an ellipse with its own radii per index; for example, a centre of (500, 300)
     * with radii (100, 50) gives Rect(400, 250, 600, 350). The length comes from centroX, so the
     * other arrays must be at least that long.
     */
    private Rect[] createRectsCirculo(int[] centroX, int[] centroY, int[] radioX, int[] radioY) {
        Rect[] rect = new Rect[centroX.length];
        for (int i = 0; i < centroX.length; i++)
            rect[i] = new Rect(centroX[i] - radioX[i], centroY[i] - radioY[i],
                    centroX[i] + radioX[i], centroY[i] + radioY[i]);
        return rect;
    }
    /**
     * Same as above, but with one radius shared by every entry; it is used for the holes.
     */
    private Rect[] createRectsCirculo(int[] centroX, int[] centroY, int radioX, int radioY) {
        Rect[] rect = new Rect[centroX.length];
        for (int i = 0; i < centroX.length; i++)
            rect[i] = new Rect(centroX[i] - radioX, centroY[i] - radioY,
                    centroX[i] + radioX, centroY[i] + radioY);
        return rect;
    }
    /**
     * anchos and altos are tile counts, not pixels. A region at origin (origenX, origenY) with counts
     * (2, 3) covers 2 * cuadriculaCaidas by 3 * cuadriculaCaidas pixels. All four arrays must have
     * the same length.
     */
    private Rect[] createRectsCuadro(int[] origenX, int[] origenY, int[] anchos, int[] altos) {
        // The first pass sums the tiles of all regions to size the array; for example, anchos {2,
        // 1} and altos {3, 4} give 6 + 4 = 10 Rects.
        int i,j,k,longitud = 0;
        for(i = 0; i < origenX.length; i++){
            longitud += anchos[i] * altos[i];
        }
        Rect[] rect = new Rect[longitud];
        // longitud is reset and reused as the write index. Tiles are written column by column: j
        // steps along x in the outer loop and k steps along y in the inner loop.
        for ( i = 0,longitud=0; i < origenX.length; i++) {
            for (j = 0; j < anchos[i]; j++) {
                for (k = 0; k < altos[i]; k++) {
                    // Tile (j, k) is offset by whole tiles; with origin (100, 200), tile size 54,
                    // j = 1 and k = 2, this gives Rect(154, 308, 208, 362).
                    rect[longitud] = new Rect(origenX[i] + cuadriculaCaidas * j,
                            origenY[i] + cuadriculaCaidas * k,
                            origenX[i] + cuadriculaCaidas * (j + 1),
                            origenY[i] + cuadriculaCaidas * (k + 1));
                    longitud ++;
                }
            }
        }
        return rect;
    }

    /**
     * Priority order: goal hole, transport holes, slopes, sand and water, then screen bounds. Each
     * check runs only when every earlier one returned false, so a ball touching sand near the edge
     * is slowed and not reset.
     */
    public void gestionarBolaEnMapa(Bola b) {
        boolean res = verificarHoyo(b);
        if(!res)
            res = verificarHoyosTransportadores(b);
        if(!res)
            res = verificarRampa(b);
        if(!res)
            res = verificarArenaAgua(b);
        if(!res)
            verificarLimites(b);
    }

    /**
     * The four pairs are checked one after another without returning early, so a single call can
     * trigger more than one pair. Within a pair, end 0 is tested first.
     */
    private boolean verificarHoyosTransportadores(Bola b) {
        boolean res = false;
        if(xHoyoT1.length > 0){
            // Using 0.9 of the ball radius requires a little overlap; with radioHoyo 32 and a ball
            // radius of 20, the centres must be closer than 50 px.
            if(circleCircleIntersect(xHoyoT1[0],yHoyoT1[0], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT1[1], yHoyoT1[1]);
                res = true;
            }else if(circleCircleIntersect(xHoyoT1[1],yHoyoT1[1], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT1[0], yHoyoT1[0]);
                res = true;
            }
        }
        if(xHoyoT2.length > 0){
            if(circleCircleIntersect(xHoyoT2[0],yHoyoT2[0], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT2[1], yHoyoT2[1]);
                res = true;
            }else if(circleCircleIntersect(xHoyoT2[1],yHoyoT2[1], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT2[0], yHoyoT2[0]);
                res = true;
            }
        }
        if(xHoyoT3.length > 0){
            if(circleCircleIntersect(xHoyoT3[0],yHoyoT3[0], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT3[1], yHoyoT3[1]);
                res = true;
            }else if(circleCircleIntersect(xHoyoT3[1],yHoyoT3[1], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT3[0], yHoyoT3[0]);
                res = true;
            }
        }
        if(xHoyoT4.length > 0){
            if(circleCircleIntersect(xHoyoT4[0],yHoyoT4[0], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT4[1], yHoyoT4[1]);
                res = true;
            }else if(circleCircleIntersect(xHoyoT4[1],yHoyoT4[1], radioHoyo, b.getX(), b.getY(), b.getRadius() * 0.9f)){
                b.transportar(xHoyoT4[0], yHoyoT4[0]);
                res = true;
            }
        }
        return res;
    }

    /**
     * The first hole the ball reaches wins, and ponerEnHoyo receives that hole's centre.
     */
    private boolean verificarHoyo(Bola b) {
        for(int i = 0; i < xHoyo.length; i ++){
            if(circleCircleIntersect(xHoyo[i], yHoyo[i], radioHoyo,
                    b.getX(), b.getY(), (b.getRadius() * 0.9f))){
                b.ponerEnHoyo(xHoyo[i], yHoyo[i]);
                return true;
            }
        }
        return false;
    }

    /**
     * Slope types are tested in a fixed order: right, up, left, down, mound, valley. Where regions
     * overlap, only the first match applies its gravity. Rect sizes are tile counts multiplied by
     * cuadriculaCaidas, the same math createRectsCuadro uses for drawing.
     */
    private boolean verificarRampa(Bola b) {
        int i;
        for(i = 0 ; i < origenXDerecha.length; i ++)
            if (rectCircleIntersect(origenXDerecha[i], origenYDerecha[i],
                    anchoDerecha[i] * cuadriculaCaidas, altoDerecha[i] * cuadriculaCaidas,
                    b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadDer();
                return true;
            }
        for(i = 0 ; i < origenXArriba.length; i ++)
            if (rectCircleIntersect(origenXArriba[i], origenYArriba[i],
                    anchoArriba[i] * cuadriculaCaidas, altoArriba[i] * cuadriculaCaidas,
                    b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadArr();
                return true;
            }
        for(i = 0 ; i < origenXIzquierda.length; i ++)
            if (rectCircleIntersect(origenXIzquierda[i], origenYIzquierda[i],
                    anchoIzquierda[i] * cuadriculaCaidas, altoIzquierda[i] * cuadriculaCaidas,
                    b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadIzq();
                return true;
            }
        for(i = 0 ; i < origenXAbajo.length; i ++)
            if (rectCircleIntersect(origenXAbajo[i], origenYAbajo[i],
                    anchoAbajo[i]* cuadriculaCaidas, altoAbajo[i] * cuadriculaCaidas,
                    b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadAba();
                return true;
            }
        for(i = 0 ; i < centroXMonticulo.length; i ++)
            if (circleCircleIntersect(centroXMonticulo[i], centroYMonticulo[i],
                    radioMonticulo[i], b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadMon(centroXMonticulo[i],centroYMonticulo[i]);
                return true;
            }
        for(i = 0 ; i < centroXValle.length; i ++)
            if (circleCircleIntersect(centroXValle[i], centroYValle[i],
                    radioValle[i], b.getX(), b.getY(), (b.getRadius() * 0.9f))) {
                b.gravedadVal(centroXValle[i],centroYValle[i]);
                return true;
            }

        return false;
    }

    /**
     * Sand is checked before water, so a ball touching both gets only arena(). These tests use the
     * full ball radius, unlike the 0.9 factor used for holes and slopes.
     */
    private boolean verificarArenaAgua(Bola b) {
        int i;
        for(i = 0 ; i < centroXArena.length; i ++)
            if (circleEllipseIntersect(centroXArena[i],centroYArena[i],radioXArena[i],radioYArena[i],
                    b.getX(),b.getY(),b.getRadius())) {
                b.arena();
                return true;
            }
        for(i = 0 ; i < centroXAgua.length; i ++)
            if (circleEllipseIntersect(centroXAgua[i],centroYAgua[i],radioXAgua[i],radioYAgua[i],
                    b.getX(),b.getY(),b.getRadius())) {
                b.agua();
                return true;
            }
        return false;
    }

    /**
     * Resets when any part of the ball crosses the screen edge; for example, with ancho 1080, x
     * 1070 and radius 20, 1070 + 20 = 1090 > 1080, so the ball is reset.
     */
    private void verificarLimites(Bola b) {
        if ((b.getX() - b.getRadius()) < 0 || (b.getX() + b.getRadius()) > ancho ||
                (b.getY() - b.getRadius()) < 0 || (b.getY() + b.getRadius()) > alto) {
            b.resetearPosicion();
        }
    }

    /**
     * Uses a strict comparison, so circles that exactly touch (distance equal to the sum of the
     * radii) do not count as intersecting.
     */
    boolean circleCircleIntersect(float cx1, float cy1, float cr1,
                                  float cx2, float cy2, float cr2){

        //  get distance between the circle's centers
        float distance = dist(cx1, cy1, cx2, cy2);

        //  if the distance is less than the sum of the circle's
        //  radii, the circles are touching!
        if (distance < cr1 + cr2)
            return true;
        else
            return false;
    }

    private float dist(float x1, float y1, float x2, float y2) {
        // Computed in double through Math.pow and Math.sqrt, then narrowed to float.
        return (float) Math.sqrt(Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2));
    }

    boolean
    rectCircleIntersect(float rx, float ry, float rw, float rh, float cx, float cy, float cr) {
        // distances from the circle's center to the rectangle's center
        float circleDistanceX = Math.abs(cx - rx - rw/2f);
        float circleDistanceY = Math.abs(cy - ry - rh/2f);
        if (circleDistanceX > (rw / 2 + cr))
            return false;
        if (circleDistanceY > (rh / 2 + cr))
            return false;

        // If the centre lies within the rectangle's band on either axis, passing the checks above
        // is enough to prove overlap; only corner regions need the exact test below.
        if (circleDistanceX <= (rw / 2))
            return true;
        if (circleDistanceY <= (rh / 2))
            return true;

        // Squared distance from the centre to the nearest corner. For a rectangle (0, 0, 100, 100)
        // and a circle at (120, 120) with radius 30: both offsets are 70, neither band test holds,
        // and 20² + 20² = 800 ≤ 900, so the result is true.
        double cornerDistance = Math.pow(circleDistanceX - rw / 2, 2) + Math.pow(circleDistanceY - rh / 2, 2);
        return (cornerDistance <= Math.pow(cr, 2));
    }

    /**
     * Tests only four points of the circle (rightmost, leftmost, lowest and highest) against the
     * normalised ellipse equation, and returns true as soon as one lies strictly inside. For an
     * ellipse at (500, 300) with radii (100, 50) and a ball at (620, 300) with radius 30, the
     * right point gives tx = 2.5, but the left point at 590 gives tx = 0.9 and ty = 0, and 0.81 <
     * 1, so the result is true.
     */
    boolean
    circleEllipseIntersect(float eX, float eY, float eRX, float eRY, float cX, float cY, float cR) {
        // test against the right
        double tx, ty;
        tx = (cX + cR - eX)/eRX;
        ty = (cY - eY)/eRY;
        if ( tx * tx + ty * ty < 1 ) {
            return true;
        }

        // test against the left
        tx = (cX - cR - eX)/eRX;
        ty = (cY - eY)/eRY;
        if ( tx * tx + ty * ty < 1 ) {
            return true;
        }

        // test against the bottom
        tx = (cX - eX)/eRX;
        // Canvas y grows downward, so cY + cR is the lowest point of the ball on screen.
        ty = (cY + cR - eY)/eRY;
        if ( tx * tx + ty * ty < 1 ) {
            return true;
        }

        // test against the top
        tx = (cX - eX)/eRX;
        ty = (cY- cR - eY)/eRY;
        return tx * tx + ty * ty < 1;
    }

    /**
     * Layers are painted back to front, so holes end up above walls, walls above slopes, and
     * slopes above sand and water.
     */
    public void render(Canvas canvas) {
        pintarTerrenos(canvas);
        pintarRampas(canvas);
        pintarParedes(canvas);
        pintarHoyos(canvas);
    }

    private void pintarTerrenos(Canvas canvas) {
        // Water is painted before sand, so sand covers water where they overlap. A null source
        // Rect scales the whole bitmap into each destination Rect.
        if(bitmapAgua != null && aguaDibujo != null)
            for(int i = 0; i < aguaDibujo.length; i++){
                canvas.drawBitmap(bitmapAgua, null, aguaDibujo[i], null);
            }

        if(bitmapArena != null && arenaDibujo != null)
            for(int i = 0; i < arenaDibujo.length; i++){
                canvas.drawBitmap(bitmapArena, null, arenaDibujo[i], null);
            }
    }

    /**
     * Valleys and mounds are painted first, so tile slopes cover them where they overlap.
     */
    private void pintarRampas(Canvas canvas) {
        if(bitmapValle != null && valleDibujo != null)
            for(int i = 0; i < valleDibujo.length; i++)
                canvas.drawBitmap(bitmapValle, null, valleDibujo[i], null);
        if(bitmapMonticulo != null && monticuloDibujo != null)
            for(int i = 0; i < monticuloDibujo.length; i++)
                canvas.drawBitmap(bitmapMonticulo, null, monticuloDibujo[i], null);
        if(bitmapAbajo != null && abajoDibujo != null)
            for(int i = 0; i < abajoDibujo.length; i++)
                canvas.drawBitmap(bitmapAbajo, null, abajoDibujo[i], null);
        if(bitmapIzquierda != null && izquierdaDibujo != null)
            for(int i = 0; i < izquierdaDibujo.length; i++)
                canvas.drawBitmap(bitmapIzquierda, null, izquierdaDibujo[i], null);
        if(bitmapArriba != null && arribaDibujo != null)
            for(int i = 0; i < arribaDibujo.length; i++)
                canvas.drawBitmap(bitmapArriba, null, arribaDibujo[i], null);
        if(bitmapDerecha != null && derechaDibujo != null)
            for(int i = 0; i < derechaDibujo.length; i++)
                canvas.drawBitmap(bitmapDerecha, null, derechaDibujo[i], null);
    }

    /**
     * Layout walls come first. Two fixed segments follow for every map: one rises from the bottom
     * edge at half the width to 90% of the height, and one runs from there to the right edge.
     */
    private void pintarParedes(Canvas canvas) {
        for(int i = 0; i < origenXLineas.length; i++){
            canvas.drawLine(origenXLineas[i], origenYLineas[i],
                    finXLineas[i], finYLineas[i], paintL);
        }
        canvas.drawLine(ancho/2, alto, ancho/2, alto * 0.9f, paintL);
        canvas.drawLine(ancho/2, alto * 0.9f, ancho, alto * 0.9f, paintL);
        // The optional border sits 2% in from each edge. Its bottom side stops at half the width,
        // where it meets the fixed vertical segment above.
        if(recuadro) {
            canvas.drawLine(ancho * 0.02f, alto * 0.02f, ancho * 0.98f, alto * 0.02f, paintL);
            canvas.drawLine(ancho * 0.02f, alto * 0.02f, ancho * 0.02f, alto * 0.98f, paintL);
            canvas.drawLine(ancho * 0.98f, alto * 0.02f, ancho * 0.98f, alto * 0.98f, paintL);
            canvas.drawLine(ancho * 0.02f, alto * 0.98f, ancho/2, alto * 0.98f, paintL);
        }
    }

    /**
     * Each entry is checked for null because the transport arrays keep empty slots for pairs that
     * the layout lacks.
     */
    private void pintarHoyos(Canvas canvas) {
        if(bitmapHoyo != null && hoyoDibujo != null)
            for(int i = 0; i < hoyoDibujo.length; i++)
                if(hoyoDibujo[i] != null)
                    canvas.drawBitmap(bitmapHoyo, null, hoyoDibujo[i], null);
        if(bitmapHoyoT1 != null && hoyoT1Dibujo != null)
            for(int i = 0; i < hoyoT1Dibujo.length; i++)
                if(hoyoT1Dibujo[i] != null)
                    canvas.drawBitmap(bitmapHoyoT1, null, hoyoT1Dibujo[i], null);
        if(bitmapHoyoT2 != null && hoyoT2Dibujo != null)
            for(int i = 0; i < hoyoT2Dibujo.length; i++)
                if(hoyoT2Dibujo[i] != null)
                    canvas.drawBitmap(bitmapHoyoT2, null, hoyoT2Dibujo[i], null);
        if(bitmapHoyoT3 != null && hoyoT3Dibujo != null)
            for(int i = 0; i < hoyoT3Dibujo.length; i++)
                if(hoyoT3Dibujo[i] != null)
                    canvas.drawBitmap(bitmapHoyoT3, null, hoyoT3Dibujo[i], null);
        if(bitmapHoyoT4 != null && hoyoT4Dibujo != null)
            for(int i = 0; i < hoyoT4Dibujo.length; i++)
                if(hoyoT4Dibujo[i] != null)
                    canvas.drawBitmap(bitmapHoyoT4, null, hoyoT4Dibujo[i], null);
    }
}
