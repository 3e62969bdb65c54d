package com.brinolor.golf.piezas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;

import com.brinolor.golf.R;
import com.brinolor.golf.collisionphysics.Ball;

/**
 * Clase Bola (bola de golf) utilizada para realizar el juego. Hereda de Ball para acogerse a las leyes de la fisica implementadas en dicha clase. Sin embargo, se añaden multitud de metodos para modificar el comportamiento de la bola
 * en los diferentes terrenos del juego: rozamiento, gravedad, teletransportacion a hoyo...
 * La fisica de las bolas puede modificarse, aumentando o disminuyendo la velocidad o aceleracion con las que se mueve ajustando las constantes.
 * 
 */
public class Bola extends Ball{

	//Constantes:
	
	/**
	 * La cantidad de veces que puede ocurrir algo igual para que se considere un atasco
	 */
	private final int maxVecesIgual=6;
	/**
	 * Tiempo que tarda la bola una vez ha sido lanzada en activar la gravedad
	 */
	private final int maxTicksSinGravedad=3;
	/**
	 * Rozamiento que sufre la bola cada frame cuando es lanzada
	 */
	private final float rozamiento=0.97f;
	/**
	 * Rozamiento que sufre la bola cuando mueve por la arena
	 */
	private final float rozamientoArena=0.94f;
	/**
	 * El tiempo que falta para activar de nuevo la posibilidad de ser teletransportada
	 */
	private final int longTransporte=400;

	/*Variables en proporcion al tamaño:
	 * Éstas se multiplicaran por el tamaño de la bola para adecuarlas a la forma del terreno y su madera correspondiente.
	 */
	/**
	 * Velocidad maxima a la que se puede lanzar la bola 
	 */
	private float velocidadMax;
	/**
	 * Velocidad a la cual la bola deja de moverse
	 */
	private float velocidadMin;
	/**
	 * Velocidad a la que es lanzada si la bola es teletransportada
	 */
	private float velocidadTrans;
	/**
	 * Velocidad constante con la que se tira la bola por el efecto de la gravedad cuando se tiene la bola cerca de un extremo
	 */
	private float velocidadGravedadLinea;
	/**
	 * Velocidad constante con la que se tira la bola a modo gravitatorio del centro del circulo
	 */
	private float velocidadGravedadCirculo;
	/**
	 * Velocidad maxima a la que la gravedad te permite pasar y hacer llegar a la bola al limite de la madera
	 */
	private float velocidadMaxGravedad;
	/**
	 * Fallo maximo permitido para, cuando la bola pase por una posicion, dar por hecho que no se ha movido. Si no, puede que la bola se mueva como un pixel, dando una falsa sensacion de movimiento.
	 */
	private int limiteIgual;
	/**
	 * Velocidad maxima a la que la bola puede entrar en hoyo o ser teletransportada
	 */
	private float velocidadMaxHoyo;
	
	//variables:
	/**
	 * Bitmap que se usara por defecto
	 */
	private static Bitmap b;
	/**
	 * Bitmap del tipo de bola 1
	 */
	private static Bitmap b1;
	/**
	 * Bitmap del tipo de bola 2
	 */
	private static Bitmap b2;
	/**
	 * Variables que guarda la x anterior, para ver si es igual a la actual
	 */
	private int xAnt;
	/**
	 * Variables que guarda la y anterior, para ver si es igual a la actual
	 */
	private int yAnt;	
	/**
	 * Variables que guarda las veces que no se ha movido, la x es igual a la anterior y la y tambien
	 */
	private int vecesIgual;
	/**
	 * x inicial de cada tiro
	 */
	private int iniX;
	/**
	 * y inicial de cada tiro
	 */
	private int iniY;
	/**
	 * ticks que se han ejecutado desde que empezó el tiro, esto se usa para que la gravedad no funcione justo al salir tirado
	 */
	private int ticks;
	/**
	 * Momento en el que ha sido teletransportada (en milisegundos)
	 */
	private long iniTransporte;
	/**
	 * Booleano que comprueba si puede ser transportada, o ya se ha movido desde el útimo tiempo
	 */
	private boolean transportable;
	/**
	 * Booleano que indica si la bola esta en hoyo
	 */
	private boolean enHoyo;
	/**
	 * Constructor de la clase Bola
	 * @param context el contexto
	 * @param diametro el diametro
	 * @param x la x inicial
	 * @param y la y inicial
	 * @param tipoBola el tipo de bola, 0->defecto 1 o 2->otros tipos
	 */
	public Bola(Context context, int diametro, int x, int y, int tipoBola) {
		// The radius passed to Ball is diameter/2, and the speed limits below all scale with the
		// diameter, so a ball of diameter 20 gets a maximum shot speed of 52.6 and stops below 4.
		super(redimensionarBitmap(context,tipoBola,diametro,diametro),x,y,diametro/2 ,0, 0);
		velocidadMax=diametro*2.63f;
		velocidadMin=diametro*0.2f;
		velocidadTrans=diametro*0.7f;
		velocidadGravedadLinea=diametro*0.2f;
		velocidadGravedadCirculo=diametro*0.15f;
		velocidadMaxGravedad=diametro*1.0f;
		// Moving at most half a diameter on both axes counts as not moving; for a diameter of 20
		// that is 10 pixels.
		limiteIgual=(int) (diametro*0.5);
		velocidadMaxHoyo=diametro*1.3f;
		transportable=true;
		enHoyo=false;
	}
	/**
	 * Metodo para redimensionar el bitmap dado al tamaño adecuado
	 * @param context el contexto
	 * @param tipo el tipo de bola
	 * @param newHeight el alto deseado
	 * @param newWidth el ancho deseado
	 * @return el bitmap escalado
	 */
	private static Bitmap redimensionarBitmap(Context context, int tipo, int newHeight,int newWidth) {
		Bitmap bm = null;
		// The source bitmaps are decoded once and shared by every ball; each ball gets only its
		// own scaled copy.
		generarBitmap(context);
		// Any type other than 0 or 1 falls back to the bitmap of type 2.
		if (tipo==0)
			bm=b;
		else if (tipo==1)
			bm=b1;
		else 
			bm=b2;		
		
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREA UNA MATRIZ PARA TRABAJAR EN ELLA
		Matrix matrix = new Matrix();
		// redimensiona el bitmap
		matrix.postScale(scaleWidth, scaleHeight);
		// A PARTIR DE LA MATRIZ CREA EL NUEVO BITMAP ESCALADO
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
	}
	/**
	 * Metodo para generar los bitmaps, son static y no hace falta regenerarlos por cada bola
	 * @param context el contexto
	 */
	private static void generarBitmap(Context context){
		if (b==null)
			b=BitmapFactory.decodeResource(context.getResources(), R.drawable.bola);
		if (b1==null)
			b1=BitmapFactory.decodeResource(context.getResources(), R.drawable.bola1);
		if (b2==null)
			b2=BitmapFactory.decodeResource(context.getResources(), R.drawable.bola2);
	}
	/**
	 * Metodo para darle la potencia de tiro a la bola
	 * @param pot la potencia en porcentaje
	 * @param xObj la x hacia la que se tira
	 * @param yObj la y hacia la que se tira
	 */
	public void darPotencia(int pot, int xObj, int yObj){
		// The start of each shot is saved so that water or a reset can return the ball to it.
		guardarPos();
			// The direction is divided by |dx|+|dy|, so |valorx|+|valory| is 1 and the shot speed
			// is measured in that sum, not in Euclidean length. For example, aiming 30 right and
			// 10 down gives 0.75 and 0.25. Aiming at the ball's own position gives no direction,
			// so the ball is left still where it lies, as a shot at power 0 leaves it.
			float suma=Math.abs(xObj-getX())+Math.abs(yObj-getY());
			if (suma==0) suma=1;
			float valorx=((xObj-getX())/suma);
			float valory=((yObj-getY())/suma);
			// pot is a percentage, so 50 on a ball of diameter 20 gives a speed sum of 26.3.
			setSpeedX(velocidadMax*valorx*pot/100f);
			setSpeedY(velocidadMax*valory*pot/100f);
	}
	
	/**
	 * Metodo que se activa cuando termina el turno para permitir que de nuevo se pueda mover la bola con gravedad
	 */
	public void inicioTurno(){
		vecesIgual=0;	
		ticks=0;
	}
	
	/**
	 * Metodo para guardar la ultima posicion de la bola antes del movimiento
	 */
	private void guardarPos(){
		iniX=(int) getX();
		iniY=(int) getY();
	}
	/**
	 * Metodo para aplicar el rozamiento al tirar la bola y acabar parandola
	 */
	public void rozamiento(){
		float sX=getSpeedX()*rozamiento;
		float sY=getSpeedY()*rozamiento;
		// Below velocidadMin the speed is forced to exact zero, which estaQuieta detects with
		// getSpeed()==0.
		if (Math.abs(sX)+Math.abs(sY)<velocidadMin){
			sX=0;
			sY=0;
		}
		setSpeedX(sX);
		setSpeedY(sY);
	}
	/**
	 * Metodo para teletransportar la bolala posicion parametro
	 * @param x la x a la que se va a mover
	 * @param y la y a la que se va a mover
	 */
	public void transportar(int x, int y){
		// The ball is moved only when it is moving but slow enough and the cooldown from the last
		// transport has passed; the cooldown stops it from bouncing back at once between the two
		// ends. A ball at rest stays where it lies, so its stroke ends there.
		if (transportable && getSpeed()>0 && Math.abs(getSpeedX())+Math.abs(getSpeedY())<velocidadMaxHoyo){
			setX(x);
			setY(y);
			// As in darPotencia, the direction is normalized to |x|+|y|=1.
			float valorx=(getSpeedX()/(Math.abs(getSpeedX())+Math.abs(getSpeedY())));
			float valory=(getSpeedY()/(Math.abs(getSpeedX())+Math.abs(getSpeedY())));
			if (valorx<=0.5f && valory==0.5f){
				valorx=0.5f;
				valory=0.5f;
			}
			setSpeedX(velocidadTrans*valorx);
			setSpeedY(velocidadTrans*valory);
			// Transport stays off until actualizar sees more than longTransporte (400 ms) of
			// elapsed time.
			transportable=false;
			iniTransporte=SystemClock.elapsedRealtime();
		}
	}
	
	/**
	 * Metodo que para la bola en la posicion hoyo
	 * @param x la x del hoyo
	 * @param y la y del hoyo
	 */
	public void ponerEnHoyo(int x, int y){
		if (Math.abs(getSpeedX())+Math.abs(getSpeedY())<velocidadMaxHoyo){
			this.setX(x);
			this.setY(y);
			this.setSpeedX(0);
			this.setSpeedY(0);
			enHoyo=true;
		}
	}
	
	/**
	 *  Metodo para la gravedad izquierda
	 */
	public void gravedadIzq(){
		// The pull starts only after maxTicksSinGravedad (3) updates of the shot. It is applied
		// while the ball is slower than velocidadMaxGravedad or moving the opposite way, so a fast
		// ball heading toward the edge is not sped up any further.
		if (ticks>=maxTicksSinGravedad && ((Math.abs(getSpeedX())<velocidadMaxGravedad || getSpeedX()>0))){
			setSpeedX(getSpeedX()-velocidadGravedadLinea);
		}		
	}
	/**
	 *  Metodo para la gravedad derecha
	 */
	public void gravedadDer(){
		if (ticks>=maxTicksSinGravedad && ((Math.abs(getSpeedX())<velocidadMaxGravedad || getSpeedX()<0))){
			setSpeedX(getSpeedX()+velocidadGravedadLinea);
		}		
	}
	/**
	 *  Metodo para la gravedad arriba
	 */
	public void gravedadArr(){
		if (ticks>=maxTicksSinGravedad  && (Math.abs(getSpeedY())<velocidadMaxGravedad || getSpeedY()>0)){
			setSpeedY(getSpeedY()-velocidadGravedadLinea);
		}		
	}
	/**
	 *  Metodo para la gravedad abajo
	 */
	public void gravedadAba(){
		if (ticks>=maxTicksSinGravedad  && (Math.abs(getSpeedY())<velocidadMaxGravedad || getSpeedY()<0)){
			setSpeedY(getSpeedY()+velocidadGravedadLinea);
		}		
	}
	/**
	 * Motodo que se llama cuando la bola esta en terreno irregular cerca de un extremo para que pueda llegar hasta él
	 * @param centroX la x del centro del terreno irregular
	 * @param centroY la y del centro del terreno irregular
	 */
	public void gravedadMon(int centroX, int centroY){
		if (ticks>=maxTicksSinGravedad){
			float potX=((centroX-getX())/(Math.abs(centroX-getX())+Math.abs(centroY-getY())));
			float potY=((centroY-getY())/(Math.abs(centroX-getX())+Math.abs(centroY-getY())));
			if (Math.abs(getSpeed())<velocidadMax){				
				// The offset to the centre is negated, so the hill pushes the ball outward, away
				// from its centre.
				float nuevaVelX=getSpeedX()+(velocidadGravedadCirculo*potX*-1);
				float nuevaVelY=getSpeedY()+(velocidadGravedadCirculo*potY*-1);
				setSpeedX(nuevaVelX);
				setSpeedY(nuevaVelY);
			}
		}		
	}
	/**
	 * Motodo que se llama cuando la bola esta en terreno irregular para que pueda caer y moverse para arriba
	 * @param centroX la x del centro del terreno irregular
	 * @param centroY la y del centro del terreno irregular 
	 */
	public void gravedadVal(int centroX, int centroY){
		if (ticks>=maxTicksSinGravedad){
			float potX=((centroX-getX())/(Math.abs(centroX-getX())+Math.abs(centroY-getY())));
			float potY=((centroY-getY())/(Math.abs(centroX-getX())+Math.abs(centroY-getY())));
			if (Math.abs(getSpeed())<velocidadMax){
				// Within a third of the radius from the valley centre, the ball is stopped instead
				// of being pulled, which keeps it from swinging around the lowest point.
				if (Math.abs(centroX-getX())+Math.abs(centroY-getY())>getRadius()/3f){
					float nuevaVelX=getSpeedX()+(velocidadGravedadCirculo*potX);
					float nuevaVelY=getSpeedY()+(velocidadGravedadCirculo*potY);
					setSpeedX(nuevaVelX);
					setSpeedY(nuevaVelY);					
				}
				else{
					this.setSpeedX(0);
					this.setSpeedY(0);
				}
			}				
		}
	}

	/**
	 * Metodo para el frenado cuando la bola esta sobre la arena
	 */
	public void arena(){
		float nuevaVelX=getSpeedX()*rozamientoArena;
		float nuevaVelY=getSpeedY()*rozamientoArena;
		setSpeedX(nuevaVelX);
		setSpeedY(nuevaVelY);
	}
	/**
	 * Metodo que se llama cuando la bola cae al agua
	 */
	public void agua(){
		resetearPosicion();
	}
	
	/**
	 * Metodo que mueve la bola a la posicion inicial
	 */
	public void resetearPosicion(){
		setX(iniX);
		setY(iniY);
		setSpeedX(0);
		setSpeedY(0);
	}
	
	/**
	 * Metodo que comprueba si la bola se ha quedado atascada, es decir, hace más de maxVecesIgual ticks que la x no cambia (o el 0 a maxVecesIgual) y se ha movido la bola desde la última posicion
	 * @return true si la bola se ha quedado atascada
	 */
	private boolean verificarAtasco() {
		boolean condicion=false;
		// When vecesIgual reaches maxVecesIgual, it is stepped back by one, so every later call
		// that still sees no movement reports the ball as stuck again.
		if (Math.abs(xAnt-getX())<=limiteIgual && Math.abs(yAnt-getY())<=limiteIgual){
			vecesIgual++;
			if (vecesIgual==maxVecesIgual){
				vecesIgual--;
				condicion=true;
			}
		}
		else{
			// The reference point moves only once the ball has moved past limiteIgual, so slow
			// creeping still counts as standing still.
			xAnt=(int)getX();
			yAnt=(int)getY();
			vecesIgual=0;
		}
		return condicion;
	} 
	/**
	 * Metodo que indica si la bola se ha quedado quieta o atascada
	 * @return true si la bola esta quieta o atascada
	 */
	public boolean estaQuieta(){ 
		// The stuck check is called first so that its counters advance on every call, even when
		// the speed is already zero.
		boolean atascado=verificarAtasco();
		return getSpeed()==0 || atascado;
	}
	/**
	 * Metodo que actualiza la bola dado un TimeStep
	 */
	public boolean actualizar(float t){
		//comprueba si ha pasado el tiempo para poder transportarla de nuevo
		if (!transportable){
			long actual=SystemClock.elapsedRealtime();
			// elapsedRealtime is monotonic, so this timing is not affected when the wall clock
			// changes.
			if (Math.abs(actual-iniTransporte)>longTransporte){
				transportable=true;
			}
		}
		// ticks stops growing at the threshold, so it cannot overflow during a long shot.
		if (ticks < maxTicksSinGravedad) ticks++;
		return update(t);
	}
	/**
	 * Metodo para saber si la bola esta en hoyo
	 * @return true si la bola esta en hoyo
	 */
	public boolean getEnHoyo(){
		return enHoyo;
	}
}
