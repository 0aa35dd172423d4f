/*
 * Runs a guide tree and a list of draws on one Handler, either on the main looper or on a private
 * "guideThread" HandlerThread. Callers set the local size and then call requestCreate, which
 * attaches the RootGuide only once both dimensions are positive. A draw tick (1001) re-arms itself
 * every drawDelay milliseconds, queues a refresh (1000), and runs update, onUpdate and prepare on
 * the tree. drawAll paints the draw list on whatever canvas the caller passes.
 */
package guide;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideView implements Handler.Callback {

    /**
     * A drawDelay of zero or less means no repeating ticks; setDrawDelay then runs a single update
     * instead.
     */
    public static final int DELAY_WAIT = -1;

    public HashMap<String, Object> data;

    public Handler handler;

    public Context context;

    public List<Draw> draws;

    public int localWidth, localHeight, drawDelay = DELAY_WAIT;

    /**
     * created becomes true once the create message has attached the root guide. useMainLooper
     * picks the handler's thread and is fixed at construction.
     */
    public boolean created = false, useMainLooper;

    public RootGuide rootGuide;

    public GuideView() {
        this(false);
    }

    public GuideView(boolean useMainLooper){
        this.useMainLooper = useMainLooper;
        initialize();
    }

    public void addDraw(Draw draw) {
        draws.add(draw);
    }

    public void addDrawGuide(final ChildGuide guide) {
        // The runnable is posted with what 0, so on the background thread it runs only after
        // creation, when the root can attach the child.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                rootGuide.addChildGuide(guide);
            }
        }, 0);
    }

    public void clearData() {
        if (data != null) {
            data.clear();
        }
    }

    public void drawAll(Canvas canvas) {
        // Entries paint in list order, so later draws cover earlier ones.
        for (int i = 0; i < draws.size(); i++) {
            draws.get(i).draw(canvas);
        }
    }

    public final HashMap<String, Object> getDataMap() {
        if (data == null) {
            data = new HashMap<>();
        }
        return data;
    }

    public final void postRefreshDelayed(int delayed) {
        Message message = new Message();
        message.what = 1000;
        handler.sendMessageDelayed(message, delayed);
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key) {
        return (T) getDataMap().get(key);
    }

    public <D extends Draw> D getDraw(int index) {
        return (D) draws.get(index);
    }

    public int getDrawCount() {
        return draws.size();
    }

    public int getDrawDelay() {
        return drawDelay;
    }

    public int getDrawIndex(Draw d) {
        return draws.indexOf(d);
    }

    public int getLocalHeight() {
        return localHeight;
    }

    public int getLocalWidth() {
        return localWidth;
    }

    public final void initialize() {
        rootGuide = new RootGuide();
        draws = new ArrayList<>();
        // Only the background handler defers messages until creation. With the main looper every
        // message is handled at once, created or not.
        if (useMainLooper) {
            handler = new Handler(Looper.getMainLooper(), this);
        } else {
            HandlerThread handlerThread = new HandlerThread("guideThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this) {
                @Override
                public void dispatchMessage(Message msg) {
                    // Until the guide is created, every message except the create request is re-queued
                    if (created || msg.what == 1002) {
                        super.dispatchMessage(msg);
                    } else {
                        // The retry time is fixed the first time a message is deferred, one
                        // millisecond before its original time, and stored in the message data.
                        // Each re-queue reuses it, so the message stays ahead of messages due
                        // later.
                        long retry = msg.getData().getLong("atTime", msg.getWhen() - 1);
                        Message message = Message.obtain(msg);
                        message.getData().putLong("atTime", retry);
                        sendMessageAtTime(message, retry);
                    }
                }
            };
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // restartDrawDelayed queues this with no delay, so the refresh runs right after the
            // current tick's update and prepare.
            case 1000: {
                rootGuide.refresh();
                break;
            }
            // No break: a draw tick re-arms itself when the delay is positive, then falls into
            // the 1003 update, so every tick updates, calls onUpdate and prepares.
            case 1001: {
                // A delay of zero or DELAY_WAIT (-1) stops the repeating loop after this tick.
                if (getDrawDelay() > 0) {
                    restartDrawDelayed(getDrawDelay(), msg.what);
                }
            }
            case 1003: {
                rootGuide.update();
                onUpdate();
                rootGuide.prepare();
                break;
            }
            case 1002: {
                // Both sizes must be positive. If either is still zero, created stays false and
                // requestCreate has to be called again after the size is set.
                synchronized (rootGuide) {
                    if (!created && getLocalWidth() > 0 && getLocalHeight() > 0) {
                        created = true;
                        // Binding the root to this view lets RootGuide.attach attach the children
                        // that were added before creation.
                        rootGuide.setGuideView(this);
                        rootGuide.attach();
                    }
                }
            }
        }
        return true;
    }

    public boolean hasDrawing() {
        return handler.hasMessages(1001);
    }

    public void requestCreate(){
        // Time 0 puts the create message ahead of every message already queued, including deferred
        // ones.
        handler.sendEmptyMessageAtTime(1002, 0);
    }

    public boolean isCreated() {
        return created;
    }

    public void quit2() {
        // Pending ticks are dropped first; the main looper is left running.
        handler.removeMessages(1001);
        if(!useMainLooper) {
            handler.getLooper().quit();
        }
    }

    public void onUpdate() {

    }

    public void postRefreshGuides() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(1001);
                rootGuide.release();
            }
        }, 0);
    }

    public void postStartDrawing() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting is skipped while a tick or refresh is pending, so repeated calls do not
                // start a second loop.
                if (!handler.hasMessages(1001) && !handler.hasMessages(1000)) {
                    sendDelayedMessage(0, 1001);
                    rootGuide.start();
                }
            }
        }, 0);
    }

    public boolean dispatchTouch(MotionEvent event) {
        return rootGuide.dispatchTouch(event);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLocalHeight(int localHeight) {
        this.localHeight = localHeight;
    }

    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, uptimeMillis);
    }

    public boolean postDelayed(Runnable r, long delay) {
        return handler.postDelayed(r, delay);
    }

    public void putData(String key, Object value) {
        getDataMap().put(key, value);
    }

    public void setLocalWidth(int localWidth) {
        this.localWidth = localWidth;
    }

    public final void sendDelayedMessage(int delayed, int what) {
        Message message = new Message();
        message.what = what;
        handler.sendMessageDelayed(message, delayed);
    }

    public void removeAllDraw() {
        draws.clear();
    }

    public void removeDraw(int index) {
        draws.remove(index);
    }

    public void reset() {
        // Runs on the caller's thread rather than being posted. It leaves created unchanged.
        rootGuide.removeAllChildGuide();
        removeAllDraw();
        clearData();
        handler.removeMessages(1001);
    }

    public final void sendUpdateDelayed(int delayed) {
        restartDrawDelayed(delayed, 1003);
    }

    public void setDrawDelay(int ms) {
        // When a tick is already queued, only the stored delay changes, and the loop picks up the
        // new period on its next tick.
        if (!hasDrawing()) {
            if(created) {
                // Before creation nothing is sent; the stored delay takes effect when drawing is
                // started later.
                if (ms > 0) {
                    restartDrawDelayed(ms, 1001);
                } else {
                    sendUpdateDelayed(0);
                }
            }
        }
        drawDelay = ms;
    }

    public void startDrawGuide(final ChildGuide guide) {
        startDrawGuide(0, guide);
    }

    public void startDrawGuide(int delayed, final ChildGuide guide) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces the first child of the root, or appends it when the root is empty.
                rootGuide.setChildGuide(0, guide);
            }
        }, delayed);
    }

    public final void restartDrawDelayed(int rate, int msWhat) {
        // Example: a rate of 16 queues a refresh now and the next tick 16 ms later.
        postRefreshDelayed(0);
        sendDelayedMessage(rate, msWhat);
    }

    public void updateDraw(int delayed) {
        sendDelayedMessage(delayed, 1003);
    }

    public void addDraw(int index, Draw draw) {
        draws.add(index, draw);
    }

    public <T> T getData(String key, T defaultValue) {
        if (getData(key) != null) {
            return getData(key);
        }
        return defaultValue;
    }

    public <D extends Draw> D getDraw(String id) {
        for (Draw draw : draws) {
            // The id argument must not be null, and the first match in list order wins.
            if (id.equals(draw.getId())) {
                return (D) draw;
            }
        }
        return null;
    }

    public void removeDraw(Draw draw) {
        draws.remove(draw);
    }

    public class RootGuide extends GuideGroup {
        @Override
        public void attach() {
            super.attach();
            // Children added before the root had a view were skipped by attachChild, so they are
            // attached here once the view is set.
            for (int i = 0; i < getChildren().size(); i++) {
                attachChild(getChildren().get(i));
            }
        }
    }
}
