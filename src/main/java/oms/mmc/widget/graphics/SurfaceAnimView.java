/*
 * A SurfaceView that hosts a GuideView subclass. Size, focus, touch and detach events are
 * forwarded to it just as in the plain-View variant. Each frame is drawn in onUpdate directly onto
 * the surface through the SurfaceHolder, on whatever thread calls it, rather than through onDraw.
 * Creation is requested on first sizing, focus gain starts drawing, focus loss refreshes the
 * guides, and detaching makes the manager quit.
 */
package oms.mmc.widget.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import guide.GuideView;

public class SurfaceAnimView extends SurfaceView {

    public SurfaceDrawManager drawManager;
    
    public SurfaceAnimView(Context context) {
        this(context, null);
    }
    
    public SurfaceAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SurfaceAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawManager = new SurfaceDrawManager();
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

        // Only the first size change triggers creation. Later ones just pass the new width and
        // height.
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
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        
        // The manager is told to quit when the view leaves the window.
        this.drawManager.quit2();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.drawManager.dispatchTouch(event);
    }
    
    public class SurfaceDrawManager extends GuideView {
        @Override
        public void onUpdate() {
            // lockCanvas returns null when the surface is not available, for example before it is
            // created or after it is destroyed. The frame is then skipped.
            Canvas canvas = SurfaceAnimView.this.getHolder().lockCanvas();
            if (canvas != null) {
                // drawManager is the outer field, which holds this same instance.
                drawManager.drawAll(canvas);
                // Posting only inside the null check keeps every unlock paired with a successful
                // lock.
                SurfaceAnimView.this.getHolder().unlockCanvasAndPost(canvas);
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
