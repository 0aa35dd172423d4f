/*
 * Runs a drawing loop on a Handler and keeps the list of elements painted by draw(Canvas). Work
 * arrives as messages: START creates the root guide once width and height are positive, GUIDE lets
 * the guides advance, and DRAW or DRAW_DRAW wraps onUpdateDraw between onDrawPrepare and
 * onDrawFinish, with DRAW_DRAW rescheduling itself while drawDelay is positive. onCreate must come
 * first, because nothing is drawn, resumed or posted until START marks the manager created. Guides
 * reach the manager through the root ManagerDrawGuide, and a string-keyed map holds data they
 * share.
 */
package oms.mmc.widget.graphics.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DrawManager implements Handler.Callback {

	private static final int GUIDE = 1000, DRAW_DRAW = 1001, START = 1002, DRAW = 1003;
	private Handler guideHandler;
	private boolean isInMainThread;
	
	public DrawManager() {
		// The public constructor always uses a background HandlerThread, so guide and draw
		// callbacks run off the main thread.
		this(false);
	}
	
	private DrawManager(boolean isInMainThread) {
		this.isInMainThread = isInMainThread;
		init();
	}
	
	private void init() {
		mainDrawGuide = new ManagerDrawGuide();
		drawList = new ArrayList<ElementDraw>();
		
		if (isInMainThread) {
			guideHandler = new Handler(Looper.getMainLooper(), this);
		} else {
			HandlerThread handlerThread = new HandlerThread("guideThread");
			handlerThread.start();
			guideHandler = new Handler(handlerThread.getLooper(), this);
		}
	}
	
	protected void onCreate() {
		// An uptime of 0 lies in the past, so START is queued ahead of any pending delayed
		// messages.
		guideHandler.sendEmptyMessageAtTime(START, 0);
	}
	
	private boolean isCreated = false;
	public boolean isCreated() {
		return isCreated;
	}

	private ManagerDrawGuide mainDrawGuide;
	private List<ElementDraw> drawList;
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case GUIDE:
			mainDrawGuide.onGuide();
			break;
		case DRAW_DRAW:
			// schedule the next frame, then fall through to draw this one
			if (getDrawDelay() > 0) {
				updateDrawWithGuide(getDrawDelay(), DRAW_DRAW);
			}
		case DRAW:
			mainDrawGuide.onDrawPrepare();
			onUpdateDraw();
			mainDrawGuide.onDrawFinish();
			break;
		case START:
			synchronized (mainDrawGuide) {
				// If either size is still zero the message does nothing and the manager stays
				// uncreated; START is not re-sent here.
				if (!isCreated && getLocalWidth() > 0 && getLocalHeight() > 0) {
					isCreated = true;
					// The root guide gets its manager only now, which lets
					// ManagerDrawGuide.onCreate activate children queued earlier.
					mainDrawGuide.setDrawManager(this);
					mainDrawGuide.onCreate();
				}
			}
			break;
		}
		return true;
	}
	
	protected void onUpdateDraw() {}

	private void updateDrawWithGuide(int delayMillis) {
		updateDrawWithGuide(delayMillis, DRAW);
	}
	
	/**
	 * GUIDE is sent with no delay before the draw message, so on the single looper the guides
	 * advance before the frame. For example, a delay of 16 gives GUIDE now and the draw 16 ms
	 * later.
	 */
	private void updateDrawWithGuide(int delayMillis, int drawWhat) {
		gotoGuide(0);
		updateDraw(delayMillis, drawWhat);
	}
	
	private void gotoGuide(int delayMillis) {
		Message msg = new Message();
		msg.what = GUIDE;
		guideHandler.sendMessageDelayed(msg, delayMillis);
	}

	public void updateDraw(int delayMillis) {
		updateDraw(delayMillis, DRAW);
	}
	
	private void updateDraw(int delayMillis, int what) {
		Message msg = new Message();
		msg.what = what;
		guideHandler.sendMessageDelayed(msg, delayMillis);
	}
	
	protected void onPause() {
		// Routed through postDelayed so the pause hook waits until the manager is created.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mainDrawGuide.onPause();
			}
		}, 0);
		// Cancels only the pending repeating frame; single DRAW messages stay queued.
		guideHandler.removeMessages(DRAW_DRAW);
		
	}

	protected void onResume() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mainDrawGuide.onResume();
			}
		}, 0);
		
		// Restarts only when the manager is created and nothing is queued, so a second chain of
		// DRAW_DRAW frames is never started. When drawDelay is not positive this yields a single
		// frame.
		if (!guideHandler.hasMessages(DRAW_DRAW)
				&& !guideHandler.hasMessages(GUIDE)
				&& isCreated) {
			updateDraw(0, DRAW_DRAW);
		}
	}

	protected void onDestroy() {
		guideHandler.removeMessages(DRAW_DRAW);
		if (!isInMainThread) {
			// Only the private thread's looper is quit; the main looper is never stopped.
			guideHandler.getLooper().quit();
		}
	}

	public final static int DELAY_WAIT = -1;
	private int drawDelay = DELAY_WAIT;

	public int getDrawDelay() {
		return drawDelay;
	}

	public boolean hasDrawing() {
		return guideHandler.hasMessages(DRAW_DRAW);
	}

	public void setDrawDelay(int drawDelay) {
		// Starts drawing only if the manager is created and no repeating frame is pending. A
		// positive value starts the loop, while zero or DELAY_WAIT draws one frame now. Otherwise
		// the new delay takes effect when the running DRAW_DRAW next reschedules.
		if (!hasDrawing() && isCreated) {
			if (drawDelay > 0) {
				updateDrawWithGuide(drawDelay, DRAW_DRAW);
			} else {
				updateDrawWithGuide(0);
			}
		}
		// Stored after scheduling; the DRAW_DRAW handler reads it on each frame, so setting 0 or
		// DELAY_WAIT ends the loop after the next frame.
		this.drawDelay = drawDelay;
	}
	
	private int localWidth;
	
	public int getLocalWidth() {
		return localWidth;
	}

	protected void setLocalWidth(int localWidth) {
		this.localWidth = localWidth;
	}

	private int localHeight;
	public int getLocalHeight() {
		return localHeight;
	}
	protected void setLocalHeight(int localHeight) {
		this.localHeight = localHeight;
	}

	private Context mContext;
	public Context getContext() {
		return mContext;
	}
	protected void setContext(Context context) {
		this.mContext = context;
	}
	
	public boolean postDelayed(final Runnable r, long delayMillis) {
		// Defers the runnable until the manager is created. Before that it reposts the bare
		// runnable with no delay, and that copy then runs on its next turn without this check.
		class RunHelper implements Runnable {
			public Runnable runnable;
			public RunHelper(Runnable runnable) {
				this.runnable = runnable;
			}
			@Override
			public void run() {
				if (isCreated()) {
					runnable.run();
				} else {
					guideHandler.postDelayed(runnable, 0);
				}
			}
		}
		return guideHandler.postDelayed(new RunHelper(r), delayMillis);
	}
	
	public boolean postAtTime(Runnable r, long delayMillis) {
		// The second argument is an absolute uptime in milliseconds, as Handler.postAtTime
		// expects, not a delay.
		return guideHandler.postAtTime(r, delayMillis);
	}
	
	
	protected boolean onTouchEvent(MotionEvent event) {
		return mainDrawGuide.onTouchEvent(event);
	}

	public void addDraw(ElementDraw drawElement) {
		drawList.add(drawElement);
	}
	
	public void addDraw(int position, ElementDraw drawElement) {
		drawList.add(position, drawElement);
	}

	public void removeDraw(int index) {
		drawList.remove(index);
	}
	
	public void removeDraw(ElementDraw drawElement) {
		drawList.remove(drawElement);
	}
	
	public void removeAllDraw() {
		drawList.clear();
	}
	
	public int getDrawCount() {
		return drawList.size();
	}
	
	public <D extends ElementDraw>D getDraw(int index) {
		return (D)drawList.get(index);
	}

	public int getDrawIndex(ElementDraw elementDraw) {
		return drawList.indexOf(elementDraw);
	}
	
	/**
	 * Linear search returning the first element whose id equals the given one, or null. The cast
	 * is unchecked, so a wrong type fails only where the result is used.
	 */
	public <D extends ElementDraw>D getDraw(String id) {
		Iterator<ElementDraw> iterator = drawList.iterator();
		while (iterator.hasNext()) {
			ElementDraw ed = iterator.next();
			if (id.equals(ed.getId())) {
				return (D)ed;
			}
		}
		return null;
	}

	public void startDrawGuide(int delayMillis, final DrawGuide drawGuide) {
		// Once the manager is created and the delay has passed, replaces the root's first child
		// guide, or appends it when the root has none.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mainDrawGuide.setChildGuide(0, drawGuide);
			}
		}, delayMillis);
	}
	
	public void startDrawGuide(DrawGuide drawGuide) {
		startDrawGuide(0, drawGuide);
	}
	
	public void addDrawGuide(final DrawGuide drawGuide) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				mainDrawGuide.addChildGuide(drawGuide);
			}
		}, 0);
	}

	private HashMap<String, Object> dataMap;
	
	@SuppressWarnings("unchecked")
	public <T>T getData(String key) {
		return (T)getDataMap().get(key);
	}
	
	public void putData(String key, Object value) {
		getDataMap().put(key, value);
	}
	
	private HashMap<String, Object> getDataMap() {
		if (dataMap == null) {
			dataMap = new HashMap<String, Object>();
		}
		return dataMap;
	}
	
	protected void draw(Canvas canvas) {
		// Elements paint in list order, so later ones cover earlier ones.
		for (int i = 0; i < drawList.size(); i++) {
			ElementDraw elementDraw = drawList.get(i);
			elementDraw.draw(canvas);
		}
	}
	
	/**
	 * Root guide owned by the manager. On creation it activates the children added before it had a
	 * manager, since activateChildGuide did nothing for them at that time.
	 */
	private class ManagerDrawGuide extends ParentDrawGuide {
		@Override
		protected void onCreate() {
			super.onCreate();
			for (int i = 0; i < getGuideList().size(); i++) {
				DrawGuide guider = getGuideList().get(i);
				activateChildGuide(guider);
			}
		}
	}
}
