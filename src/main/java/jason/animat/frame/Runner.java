/*
 * Drives drawing and touch handling for a MySurfaceView, hooking its onDraw in as the surface's
 * draw callback and itself as the touch callback. Each draw publishes the canvas as the shared
 * painter canvas, runs the firstList steps (background, then a shift by the window offset) and
 * then every painter in list order. Touch events are shifted back by the same offset and passed to
 * the down, move or up handler held in a TouchOperate. A Runner built from an existing one shares
 * its lists and touch handlers.
 */
package jason.animat.frame;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import jason.animat.util.ChangeBitmap;
import jason.animat.util.Operatable.AstrictOperate;
import jason.animat.util.Operatable.FreeOperate;
import jason.animat.view.MySurfaceView;

import java.util.ArrayList;

public class Runner implements AstrictOperate<Object, MotionEvent> {
	private Activity activity;
	private MySurfaceView mySurfaceView;
	private Handler mainHandler;
	private int surfaceViewWidth, surfaceViewHeight;
	public DisplayMetrics displayMetrics;
	private Bitmap backgroudBitmap;
	private Paint rPaint;
	private ArrayList<FreeOperate<Canvas>> firstList;
	private FreeOperate<Canvas> drawBackgroud;

	
	private float postWindowX, postWindowY;

	private ArrayList<Painter> painterList;

	private TouchOperate touchOperate;

	public Runner(Activity activity, MySurfaceView mySurfaceView) {
		super();
		this.activity = activity;
		this.mySurfaceView = mySurfaceView;
		// Bound to the looper of the thread running this constructor; setSurfaceViewSize posts
		// layout changes through it.
		mainHandler = new Handler();
		mySurfaceView.setDrawOperate(new AstrictOperate<Object, Canvas>() {

			@Override
			public Object asOperate(Canvas ob) {
				onDraw(ob);
				return null;
			}
		});
		mySurfaceView.setTouchOperate(this);
		displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		rPaint = new Paint();
		// Alpha is zero, so the default background fills the canvas with a fully transparent
		// colour.
		rPaint.setColor(0x00000000);
		drawBackgroud = new FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				ob.drawPaint(rPaint);
				return null;
			}

		};
		init();
	}
	
	public Bitmap getBackgroudBitmap() {
		return backgroudBitmap;
	}

	public void setBackgroudBitmap(Bitmap backgroudBitmap) {
		this.backgroudBitmap = ChangeBitmap.resizeBitmap(backgroudBitmap, displayMetrics.widthPixels,
				displayMetrics.heightPixels);
		// The firstList entry reads the drawBackgroud field on every draw, so swapping it here
		// takes effect at the next frame without touching the list.
		drawBackgroud = new FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				ob.drawBitmap(Runner.this.backgroudBitmap, 0, 0, null);
				return null;
			}

		};
	}

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public Activity getActivity() {
		return activity;
	}

	public Runner(Runner runner) {
		super();
		this.activity = runner.activity;
		this.mySurfaceView = runner.mySurfaceView;

		this.mainHandler = runner.mainHandler;

		this.displayMetrics = runner.displayMetrics;

		this.rPaint = runner.rPaint;

		this.drawBackgroud = runner.drawBackgroud;
		// Replaces the source runner's painting callbacks with ones that forward to this runner's
		// fields, so onPainting or onPainted on the source also fires the handlers set on this
		// one.
		runner.onPaintedOperate = new FreeOperate<Object>() {
			@Override
			public <F> F frOperate(Object ob) {
				if (onPaintedOperate != null)
					onPaintedOperate.frOperate(null);
				return null;
			}

		};
		runner.onPaintingOperate = new FreeOperate<Object>() {
			@Override
			public <F> F frOperate(Object ob) {
				if (onPaintingOperate != null)
					onPaintingOperate.frOperate(null);
				return null;
			}

		};
		// The surface's draw and touch hooks still point at the source runner; sharing firstList
		// and painterList is what lets both see the same content, and the shared first entry keeps
		// using the source's background and window offset.
		init(runner);
	}

	public void setRunner(Runner runner) {

	}

	public void setSurfaceViewSize(final int width, final int height) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				LinearLayout.LayoutParams lf = (LinearLayout.LayoutParams) getMySurfaceView()
						.getLayoutParams();
				// Zero or negative leaves that dimension unchanged; the layout params must be
				// LinearLayout ones or the cast fails.
				if (height > 0) {
					lf.height = height;
					surfaceViewHeight = height;
				}
				if (width > 0) {
					lf.width = width;
					surfaceViewWidth = width;
				}
				getMySurfaceView().setLayoutParams(lf);
			}
		});

	};

	
	public void onPainting() {
		// Passes a mode value to the surface, then runs the callback if one is set; onPainted does
		// the same with -1.
		mySurfaceView.applyToDraw(2);
		if (onPaintingOperate != null)
			onPaintingOperate.frOperate(null);
	};

	/*** 结束绘制状态 */
	public void onPainted() {
		mySurfaceView.applyToDraw(-1);
		if (onPaintedOperate != null)
			onPaintedOperate.frOperate(null);
	};

	
	public FreeOperate<Object> onPaintingOperate;

	public FreeOperate<Object> onPaintedOperate;


	protected void init(Runner runner) {
		firstList = runner.firstList;
		postWindowX = postWindowY = 0;
		painterList = runner.painterList;
		touchOperate = runner.touchOperate;
	};

	protected void init() {
		firstList = new ArrayList<FreeOperate<Canvas>>();
		firstList.add(new FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				// Background is drawn before the translate so it stays fixed while everything
				// drawn after it is shifted by the window offset.
				drawBackgroud.frOperate(ob);
				ob.translate(postWindowX, postWindowY);
				return null;
			}
		});
		postWindowX = postWindowY = 0;
		painterList = new ArrayList<Painter>();
		touchOperate = new TouchOperate();
	};

	public ArrayList<Painter> getPainterList() {

		return painterList;
	};

	public void setbackgroudDrawableId(int drawableId) {
		backgroudBitmap = BitmapFactory.decodeResource(activity.getResources(),
				drawableId);
		setBackgroudBitmap(backgroudBitmap);
	}

	public void setbackgroudDrawableId(int drawableId, Resources res) {
		backgroudBitmap = BitmapFactory.decodeResource(res, drawableId);
		setBackgroudBitmap(backgroudBitmap);
	}


	/** 是否中断绘制 */
	public boolean isBreakDrawing = false;

	private void onDraw(Canvas canvas) {
		// Painters draw on the static default canvas, so it must be swapped in before any painter
		// runs.
		Sprite.setDefaultCanvas(canvas);// 设置本次绘制的画布
		for (int j = 0; j < firstList.size(); j++) {
			firstList.get(j).frOperate(canvas);
		}
		for (int i = 0; i < painterList.size(); i++) {
			painterList.get(i).onDraw();
			// Set by a painter during its onDraw to skip the rest of this frame; it is cleared
			// here so the next frame draws in full.
			if (isBreakDrawing) {
				isBreakDrawing = false;
				break;
			}
		}

	}

	public static class TouchOperate {
		public MotionEvent event;
		/** 当前点选的精灵 */
		public Sprite touchSprite;
		public AstrictOperate<Object, MotionEvent> actionDownOperate;
		public AstrictOperate<Object, MotionEvent> actionMoveOperate;
		public AstrictOperate<Object, MotionEvent> actionUpOperate;
	}

	@Override
	public Object asOperate(MotionEvent event) {
		// Undoes the canvas translate from onDraw so handlers get coordinates in the space
		// painters draw in; example: offset (50, 0) turns a touch at x 120 into x 70.
		event.offsetLocation(-postWindowX, -postWindowY);
		// Only move, down and up are forwarded; other actions such as cancel reach no handler.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (touchOperate.actionMoveOperate != null) {
				touchOperate.actionMoveOperate.asOperate(event);
			}
		} else  if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (touchOperate.actionDownOperate != null) {
					touchOperate.actionDownOperate.asOperate(event);
				}
		} else  if (event.getAction() == MotionEvent.ACTION_UP) {
				if (touchOperate.actionUpOperate != null) {
					touchOperate.actionUpOperate.asOperate(event);
				}
		} 
		return null;
	}

	public TouchOperate getTouchOperate() {
		return touchOperate;
	}


	public MySurfaceView getMySurfaceView() {
		return mySurfaceView;
	}

	public int getSurfaceViewWidth() {
		return surfaceViewWidth;
	}

	public int getSurfaceViewHeight() {
		return surfaceViewHeight;
	}



	public ArrayList<FreeOperate<Canvas>> getFirstList() {
		return firstList;
	}

	public float getPostWindowX() {
		return postWindowX;
	}

	/*** 设置窗口偏移 */
	public void setPostWindowXY(float postWindowX, float postWindowY) {
		this.postWindowY = postWindowY;
		this.postWindowX = postWindowX;
	};

	public float getPostWindowY() {
		return postWindowY;
	}
	
	public Handler getMainHandler() {
		return mainHandler;
	}

}
