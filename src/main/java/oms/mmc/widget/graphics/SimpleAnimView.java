/*
 * A plain View that hosts a GuideView subclass. Size, focus, touch and detach events are forwarded
 * to it, and onDraw asks it to draw everything. Creation is requested when the view is first
 * sized. Focus gain starts drawing and focus loss refreshes the guides. Each onUpdate call posts
 * an invalidate to the front of the handler's queue, then blocks the calling thread until that
 * runnable has run. This keeps updates in step with the UI thread.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import guide.GuideView;

public class SimpleAnimView extends View {

    public SimpleDrawManager drawManager;
    /**
     * Created on the thread that constructs the view, normally the UI thread. onUpdate posts to
     * it.
     */
    public Handler handler = new Handler();
    
    public SimpleAnimView(Context context) {
        this(context, null);
    }
    
    public SimpleAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SimpleAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawManager = new SimpleDrawManager();
        drawManager.setContext(context);
    }

    public GuideView getDrawManager() {
        return drawManager;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.drawManager.setLocalWidth(w);
        this.drawManager.setLocalHeight(h);

        // Creation is requested only while the manager reports not created. Later size changes
        // only update its dimensions.
        if (!this.drawManager.isCreated()) {
            this.drawManager.requestCreate();
        }
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            this.drawManager.postStartDrawing();
        } else {
            this.drawManager.postRefreshGuides();
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.drawManager.drawAll(canvas);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // The manager is told to quit when the view leaves the window.
        this.drawManager.quit2();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Whether the event is consumed is decided entirely by the manager.
        return this.drawManager.dispatchTouch(event);
    }
    
    public class SimpleDrawManager extends GuideView {
        @Override
        public void onUpdate() {
            // The monitor is taken before posting. The runnable's synchronized block cannot run
            // until wait() releases the monitor, so the notifyAll cannot fire before the wait
            // starts and be lost. onUpdate must not run on the handler's own thread, because the
            // wait would then block the runnable that ends it.
            synchronized (this) {
                SimpleAnimView.this.handler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        // 通知UI线程刷新
                        SimpleAnimView.this.invalidate();

                        // The notification follows invalidate(), which only schedules a redraw.
                        // The waiting thread resumes before onDraw has necessarily run.
                        synchronized (SimpleDrawManager.this) {
                            SimpleDrawManager.this.notifyAll();
                        }
                    }
                });

                try {
                    // 主动放弃分片，等待UI线程刷新完毕后的通知后再继续执行
                    wait();
                } catch (InterruptedException e) {
                    // On interrupt, the thread stops waiting and returns without the notification.
                    e.printStackTrace();
                }
            }
        }

        /**
         * This and the remaining overrides only call the superclass and add no behaviour.
         */
        @Override
        public void drawAll(Canvas canvas) {
            super.drawAll(canvas);
        }

        @Override
        public void setLocalWidth(int localWidth) {
            super.setLocalWidth(localWidth);
        }

        @Override
        public void setLocalHeight(int localHeight) {
            super.setLocalHeight(localHeight);
        }

        @Override
        public void setContext(Context context) {
            super.setContext(context);
        }

        @Override
        public void requestCreate() {
            super.requestCreate();
        }

        @Override
        public void postStartDrawing() {
            super.postStartDrawing();
        }

        @Override
        public boolean dispatchTouch(MotionEvent event) {
            return super.dispatchTouch(event);
        }

        @Override
        public void postRefreshGuides() {
            super.postRefreshGuides();
        }

        @Override
        public void quit2() {
            super.quit2();
        }
    }
}
