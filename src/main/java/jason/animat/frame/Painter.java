/*
 * Base for drawable items that keeps a top-left position, a size and a centre offset. The
 * constructor hands the drawable to init first, so init has to fill in width and height before a
 * centre placement reads them; with isCentreCoord the given x and y are the centre. Drawing goes
 * to one static canvas shared by every painter.
 */
package jason.animat.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Painter<T> {

	private Paint myPaint;
	protected Context context;
	public boolean isCentreCoord;
	private static Canvas defaultCanvas;

	private int id = -1;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Paint getMyPaint() {
		return myPaint;
	};

	public void setMyPaint(Paint myPaint) {
		this.myPaint = myPaint;
	}

	public static void setDefaultCanvas(Canvas defaultCanvas) {
		Painter.defaultCanvas = defaultCanvas;
	}

	
	protected abstract void init(T drawable);

	
	public abstract void onDraw();

	
	public abstract void reSetSize();

	protected float x;
	protected float y;
	protected float width;
	protected float height;
	/** 中心点偏移值 */
	protected float kewingX;
	protected float kewingY;

	public Painter(T drawable, float x, float y, Context context,
			boolean isCentreCoord) {
		this.context = context;
		// Runs before any subclass field initializers, so init can rely only on fields it sets
		// itself.
		init(drawable);
		if (isCentreCoord) {
			setCentre();
			// Example: width 40 gives kewingX 20, so a centre x of 100 stores x as 80.
			setcX(x);
			setcY(y);
		} else {
			setX(x);
			setY(y);
		}

	}
	
	public void setCentre() {
		kewingX = getWidth() / 2;
		kewingY = getHeight() / 2;
	}

	public float getX() {
		return x;
	}

	
	public float getcX() {
		return x + width / 2;
	}

	public void setcX(float scX) {
		x = scX - kewingX;
	}

	public void setX(float sX) {
		x = sX;
	}

	
	public float getY() {
		return y;
	}

	public float getcY() {
		return y + height / 2;
	}
	
	public void setcY(float scY) {
		y = scY - kewingY;
	}

	public void setY(float sY) {
		y = sY;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(int sWidth) {
		width = sWidth;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(int sHeight) {
		height = sHeight;
	}

    public static Canvas getDefaultCanvas() {
        return defaultCanvas;
    }

}
