/*
 * A bitmap sprite whose placement, rotation and scale live in one Matrix, while the getters read
 * positions and bounds back through it. Each draw advances the optional frame animation, runs the
 * task chain of Animats, then draws the current bitmap through the matrix on the shared painter
 * canvas. Animats subclasses change the matrix once per tick and are keyed by class name, so
 * adding one replaces an earlier one of the same class. clone copies the transform and frame state
 * but starts with no chained animations.
 */
package jason.animat.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import jason.animat.util.Operatable;
import jason.animat.util.Operatable.AstrictOperate;
import jason.animat.util.Operatable.FreeOperate;

import java.util.ArrayList;
import java.util.HashMap;

public class Sprite extends Painter<Bitmap> implements Cloneable {

	private FramesAnimat framesAnimat;
	/**
	 * Shared by every sprite that has not been given its own paint, so changing it affects all of
	 * them.
	 */
	private static Paint defaultPaint = new Paint();
	private Matrix matrix;
	protected Bitmap sBitmap;
	private HashMap<String, Object> dataMap = new HashMap<String, Object>();

	public HashMap<String, Object> getDataMap() {
		return dataMap;
	}

	public <D> D getMapData(String key) {
		// Unchecked cast: a stored value of another type fails only where the caller assigns it.
		return (D) dataMap.get(key);
	}

	private float angle;


	public Sprite(Bitmap drawable, float x, float y, Context context,
			boolean isCentreCoord) {
		super(drawable, x, y, context, isCentreCoord);
	}

	private TaskChain<Animats> animatChain;
	private HashMap<String, Animats> animatMap;

	private void initAnimat() {
		animatChain = new TaskChain<Animats>(
				new AstrictOperate<Boolean, TaskInterface[]>() {
					@Override
					public Boolean asOperate(TaskInterface[] ob) {
						return false;
					}
				});
		animatMap = new HashMap<String, Animats>();
	}

	@Override
	protected void init(Bitmap drawable) {
		initAnimat();
		matrix = new Matrix();
		setSDrawableId(drawable);
		setMyPaint(defaultPaint);
	}

	public Sprite(Bitmap[] animatFrames, float x, float y, Context context,
			boolean isCentreCoord) {
		// The first frame sets the size and starting bitmap; the frames then play once with no
		// finish callback.
		this(animatFrames[0], x, y, context, isCentreCoord);
		setAnimatFrames(animatFrames, null);
	}

	public float getAngle() {
		return angle;
	}

	public RectF getRectF() {
		RectF rectF = new RectF(0, 0, width, height);
		// Maps the unscaled bitmap rectangle through the matrix, giving the axis-aligned bounds
		// after rotation and scale; example: a 40x20 bitmap rotated 90 degrees yields bounds 20
		// wide and 40 tall.
		matrix.mapRect(rectF);
		return rectF;
	}

	public boolean contain(float x, float y) {
		RectF rcf = new RectF(0, 0, width, height);
		Matrix mtx = new Matrix();
		// Maps the point back into the bitmap's own space so the test follows the rotated shape
		// rather than the looser bounding box.
		matrix.invert(mtx);
		float[] exy = { x, y };
		mtx.mapPoints(exy);
		return rcf.contains(exy[0], exy[1]);
	}

	@Override
	public float getHeight() {
		return (int) getRectF().height();
	}

	@Override
	public float getWidth() {

		return (int) getRectF().width();
	}

	@Override
	public float getcX() {
		return getcXY()[0];
	}

	@Override
	public float getcY() {

		return getcXY()[1];
	}

	@Override
	public float getX() {
		getXY();
		return super.getX();
	}

	@Override
	public float getY() {
		getXY();
		return super.getY();
	}

	public float[] getcXY() {
		float[] flXY = { width / 2, height / 2 };
		getMatrix().mapPoints(flXY);
		return flXY;
	}

	public float[] getXY() {
		float[] flXY = new float[2];
		getMatrix().mapPoints(flXY);
		// Side effect: refreshes the x and y fields to the mapped local origin, which for a
		// rotated sprite is a corner, not the left edge of the bounds.
		this.x = flXY[0];
		this.y = flXY[1];
		return flXY;
	}

	@Override
	public void setcX(float scX) {
		super.setcX(scX);
		// Moves by the gap between the wanted and current mapped centre; example: a 40-wide bitmap
		// at the origin has centre 20, so scX 100 translates by 80.
		matrix.postTranslate(scX - getcXY()[0], 0);
	};

	@Override
	public void setcY(float scY) {
		super.setcY(scY);
		matrix.postTranslate(0, scY - getcXY()[1]);
	};

	@Override
	public void setX(float sX) {
		float cpX = getX();
		super.setX(sX);
		// cpX is the mapped origin before the change, so the translate moves that point to sX.
		matrix.postTranslate(x - cpX, 0);
	}

	@Override
	public void setY(float sY) {
		float cpY = getY();
		super.setY(sY);
		matrix.postTranslate(0, y - cpY);
	}

	/*** fl为缩放基点,如果为null默认为中心点 */
	public void setSize(float wd, float hg, float[] fl) {
		float zw = wd;
		float zh = hg;

		if (fl == null) {
			fl = getcXY();
		}
		// Factors are relative to the bitmap's own size but multiply onto the current matrix;
		// example: a 40-wide bitmap with wd 80 scales by 2 about the pivot, and a second identical
		// call doubles it again.
		matrix.postScale(zw / sBitmap.getWidth(), zh / sBitmap.getHeight(),
				fl[0], fl[1]);

	}

	/*** fl为旋转基点,如果为null默认为中心点 */
	public void setAngle(float angle, float[] fl) {
		// Rotates only by the difference from the stored angle, so angle stays absolute; example:
		// from 30, setAngle(90) rotates 60 more.
		float cAngle = angle - this.angle;
		if (fl == null) {
			fl = getcXY();
		}
		matrix.postRotate(cAngle, fl[0], fl[1]);
		this.angle = angle;
	}

	public void setcXY(float cx, float cy) {
		float[] flXY = getcXY();
		super.setcX(cx);
		super.setcY(cy);
		matrix.postTranslate(cx - flXY[0], cy - flXY[1]);
	}

	public void setXY(float x, float y) {
		float[] flXY = getXY();
		// Translates so the mapped origin lands on (x, y); the fields pick up the new value on the
		// next getX, getY or getXY.
		matrix.postTranslate(x - flXY[0], y - flXY[1]);
	}

	public void setAnimatFrames(Bitmap[] animatParam,
			AstrictOperate<Object, Sprite> playedOperate) {
		if (animatParam == null) {
			framesAnimat = null;
		} else {
			framesAnimat = new FramesAnimat(animatParam, playedOperate);
		}
	}

	public class FramesAnimat {

		/** execut frequency */
		private int frequency;
		private int nowFrequency = 1;
		private int nowLoop = 1;
		private Bitmap[] animatFrames;
		private int nowAnimatFrames;
		private int loop;
		public AstrictOperate<Object, Sprite> playedOperate;

		public FramesAnimat(Bitmap[] animatParam,
				AstrictOperate<Object, Sprite> playedOperate) {
			this.animatFrames = animatParam;
			this.playedOperate = playedOperate;
		}

		/**
		 * playedOperate - executed when play finished
		 */
		private void play() {
			// With frequency f a frame is taken once in every f + 2 calls; when f is 0 the very
			// first call already takes frame 0, since nowFrequency starts at 1.
			if (frequency < nowFrequency) {
				// Frames replace sBitmap without reSetSize, so width, height and centre offsets
				// keep the first bitmap's size.
				sBitmap = animatFrames[nowAnimatFrames];
				if (nowAnimatFrames < animatFrames.length - 1) {
					nowAnimatFrames++;
				} else {
					nowAnimatFrames = 0;
					// loop counts passes: 0 or 1 plays once, 3 plays three times; at the end the
					// last frame stays shown and the animation detaches itself before the
					// callback.
					if (loop > nowLoop) {
						nowLoop++;
					} else {
						framesAnimat = null;
						if (playedOperate!=null) {
							playedOperate.asOperate(Sprite.this);
						}
					}
				}

				nowFrequency = 0;
			} else {
				nowFrequency++;
			}
		}

	}

	public void onDraw(Canvas canvas) {
		// Draws at the mapped origin without the matrix, so rotation and scale are not applied
		// here, unlike onDraw().
		canvas.drawBitmap(sBitmap, getX(), getY(), getMyPaint());
	}

	public Bitmap getSBitmap() {
		return sBitmap;
	}

	public void setSDrawableId(Bitmap drawable) {
		setSBitmap(drawable, true);
	}

	public void setSBitmap(Bitmap bitmap, boolean b) {
		sBitmap = bitmap;
		if (b) {
			reSetSize();
		}
	}

	public FramesAnimat getFramesAnimat() {
		return framesAnimat;
	}

	@Override
	public void onDraw() {
		if (framesAnimat != null) {
			framesAnimat.play();
		}
		animatChain.doAllTask();
		// Uses the canvas Runner published for this frame; calling this before any canvas is set
		// fails on null.
		Painter.getDefaultCanvas().drawBitmap(sBitmap, matrix, getMyPaint());
	}

	public Matrix getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix matrix) {
		float[] fl = new float[9];
		matrix.getValues(fl);
		// Derived from the sine and cosine terms together, so the sign of the rotation is kept
		// and a uniform scaling does not change the result.
		angle = (float) Math.toDegrees(Math.atan2(fl[Matrix.MSKEW_Y], fl[Matrix.MSCALE_X]));
		this.matrix.set(matrix);
	}

	@Override
	public void reSetSize() {
		super.setWidth(sBitmap.getWidth());
		super.setHeight(sBitmap.getHeight());
		// setCentre goes through the getWidth and getHeight overrides, so with a transformed
		// matrix the offsets come from the transformed bounds.
		setCentre();
	}

	public static Paint getDefaultPaint() {
		return defaultPaint;
	}

	/*** 如果位于静态执行栈中则取出 */
	public <A extends Animats> A getStaticAnimat(String strClass) {
		return (A) animatMap.get(strClass);
	}

	/**
	 * 移动动画1
	 * 
	 */
	public class MoveAnimat extends Animats<MoveAnimat> {
		public float mSpeedX, mSpeedY;

		public MoveAnimat() {
			super(Sprite.this);
		}

		public MoveAnimat(float mx, float my) {
			super(Sprite.this);
			mSpeedX = mx;
			mSpeedY = my;
		}

		@Override
		protected void changeAnimat() {
			animatSprite.x += mSpeedX;
			animatSprite.y += mSpeedY;
			animatSprite.matrix.postTranslate(mSpeedX, mSpeedY);
		}

	}

	/** 旋转动画1 */
	public class RotateAnimat extends Animats<RotateAnimat> {

		public RotateAnimat() {
			super(Sprite.this);
		}

		public float rx, ry;
		/** 角速度 */
		public float rSpeed;

		public RotateAnimat(float[] rxy, float rSpeed) {
			super(Sprite.this);
			if (rxy != null) {
				this.rx = rxy[0];
				this.ry = rxy[1];
			} else {
				// With no pivot, the sprite's centre at construction is used and stays fixed even
				// if the sprite moves later.
				rx = getcX();
				ry = getcY();
			}
			this.rSpeed = rSpeed;

		}

		@Override
		protected void changeAnimat() {
			animatSprite.angle += rSpeed;
			animatSprite.matrix.postRotate(rSpeed, rx, ry);
		}

	}

	/** 缩放动画1 */
	public class ScaleAnimat extends Animats<ScaleAnimat> {
		public float sx, sy, sSpeedX, sSpeedY;

		public ScaleAnimat() {
			super(Sprite.this);
		}

		@Override
		protected void changeAnimat() {
			// width and height are bitmap sizes that scaling does not change, so the factor is the
			// same each tick and the size grows geometrically; example: width 40 and sSpeedX 4
			// give 1.1 per tick.
			float zw = animatSprite.width + sSpeedX;
			float zh = animatSprite.height + sSpeedY;
			animatSprite.matrix.postScale(zw / animatSprite.sBitmap.getWidth(),
					zh / animatSprite.sBitmap.getHeight(), sx, sy);
		}

	}

	public static abstract class Animats<T extends Animats<T>> implements
			Cloneable,TaskInterface {
		public FreeOperate<Sprite> animatingOperate;
		private final String strClass = getClass().getName();
		/**总时间*/
		public float aTime;
		protected Sprite animatSprite;

		protected Animats(Sprite sp) {
			animatSprite = sp;
			keyList = new ArrayList<Operatable.AstrictOperate<String, T>>();
			valueMap = new HashMap<String, Operatable.FreeOperate<T>>();
			// Default dispatch: the key op always yields main, which runs changeAnimat once per
			// doTask call.
			keyList.add(new AstrictOperate<String, T>() {
				@Override
				public String asOperate(T ob) {
					return "main";
				}
			});
			valueMap.put("main", new FreeOperate<T>() {
				@Override
				public <F> F frOperate(T ob) {
					ob.changeAnimat();
					return null;
				}
			});
		}

		public void setAnimatSprite(Sprite animatSprite) {
			this.animatSprite = animatSprite;
		}

		public Sprite getAnimatSprite() {
			return animatSprite;
		}

		protected abstract void changeAnimat();
		/**Next task's animat*/
		private TaskInterface nextAnimats;
		@SuppressWarnings("unused")
		private TaskInterface priorAnimats;

		@Override
		public TaskInterface getNextTask() {
			return nextAnimats;
		}

		@Override
		public TaskInterface getPriorTask() {
			return priorAnimats;
		}
		@Override
		public void setNextTask(TaskInterface t){
			nextAnimats = t;
		}
		@Override
		public void setPriorTask(TaskInterface t){
			priorAnimats = t;
		}

		private Sprite executeSprite;

		public void addTheAnimat() {
			// Remembers the sprite at add time so removeTheAnimat reaches the same chain even
			// after setAnimatSprite; removing before adding fails as this is still null.
			executeSprite = animatSprite;
			Animats o = executeSprite.getStaticAnimat(strClass);
			// Same class already registered: this one takes its place in the chain rather than
			// being added alongside.
			if (o == null) {
				executeSprite.animatChain.addOperateTask(this);
			} else {
				executeSprite.animatChain.replaceTask(this, o);
			}
			executeSprite.animatMap.put(strClass, this);

		}

		public void removeTheAnimat() {
			aTime = 1;
			animatingOperate = null;
			executeSprite.animatChain.replaceTask(null, this);
			// Only drops the map entry if it still names this instance, so removing a replaced
			// animation leaves its successor registered.
			if (executeSprite.animatMap.get(strClass) == this) {
				executeSprite.animatMap.remove(
						strClass);
			}
		}

		/** 每一个键对应一个处理方法, 每一个动画类都有自己要处理的方法 ,方法名称在valueMap中, 如果有多个条件需要处理则多加几个键值*/
		public ArrayList<AstrictOperate<String, T>> keyList;
		public HashMap<String, FreeOperate<T>> valueMap;

		/***
		 * 返回值为true时表示任务完结
		 */
		@Override
		public boolean doTask(int order) {
			// Each key op is asked in order; null skips, and any other key must exist in valueMap
			// or the lookup yields null and the call fails.
			for (int i = 0; i < keyList.size(); i++) {
				String key = keyList.get(i).asOperate((T) this);
				if (key != null) {
					valueMap.get(key).frOperate((T) this);
				}
			}
			// Always false, so completion is never reported through the return value; the task
			// ends through removeTheAnimat.
			return false;
		};

		public static <A extends Animats<A>> AstrictOperate<String, A> getTimeOperate(final A sp,
				final String odt, final String odk) {
			return new AstrictOperate<String, A>() {
				{
					// Runs once when the op is created, seeding the counter at odt with 1 in the
					// sprite's dataMap, which every op using that key shares.
					sp.getAnimatSprite().getDataMap().put(odt, 1);
				}

				@Override
				public String asOperate(A ob) {
					int timeout = (Integer) ob.getAnimatSprite().getMapData(odt);
					// Counts down one per call, then returns the key stored at odk on every later
					// call; example: starting at 1, the first call yields null and the second the
					// stored key.
					if (timeout < 1) {
						return (String) ob.getAnimatSprite().getMapData(odk);
					} else {
						ob.getAnimatSprite().getDataMap().put(odt, timeout - 1);
					}
					return null;
				}

			};
		}

		@SuppressWarnings("unchecked")
		@Override
		public T clone() {
			T o = null;
			try {
				o = (T) super.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			// Lists are copied so the clone can add keys separately, but their entries, the sprite
			// and the chain links are shared with the original.
			o.keyList = (ArrayList<AstrictOperate<String, T>>) keyList.clone();
			o.valueMap = (HashMap<String, FreeOperate<T>>) valueMap.clone();
			return o;
		}

	}

	@Override
	public Sprite clone() {
		Sprite o = null;
		try {
			o = (Sprite) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		o.matrix = new Matrix();
		o.matrix.set(matrix);
		// The clone gets its own matrix and an empty animation chain, so chain animations of the
		// original do not carry over.
		o.initAnimat();
		o.dataMap = (HashMap<String, Object>) dataMap.clone();
		if (framesAnimat != null) {
			// Rebuilt from the clone, since an inner FramesAnimat writes sBitmap of the sprite it
			// was created from.
			FramesAnimat f = o.new FramesAnimat(framesAnimat.animatFrames,
					framesAnimat.playedOperate);
			f.frequency = framesAnimat.frequency;
			f.nowFrequency = framesAnimat.nowFrequency;
			f.nowLoop = framesAnimat.nowLoop;
			f.nowAnimatFrames = framesAnimat.nowAnimatFrames;
			f.loop = framesAnimat.loop;
			o.framesAnimat = f;
		}
		return o;
	}

}
