/*
 * Draws moving copies of one bitmap above a target view and redraws itself by posting a delayed
 * invalidate from each onDraw until stoped is set. Bitmap, target view and type must be set before
 * init. init needs the target to be laid out: it copies the target's bounds into this view's
 * coordinates and adds this view to the target's parent with child clipping off. In each frame,
 * particles whose start time has passed are drawn and then moved. Type 0 falls and type 1 rises,
 * and a particle that leaves the bounds is reset.
 */
package oms.mmc.CalteTor.UI.Animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import effect.particle.Particle;

/**
 * 在目标视图上方绘制飘动粒子的视图
 */
public class ParticleView extends View {
    public Bitmap bitmap;
    public View targetView;
    public List<Particle> particles;
    public Paint paint;
    public Matrix matrix;
    public int type;

    /**
     * Target bounds in this view's coordinates; only minY and maxY are read during drawing.
     */
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public boolean stoped = false;
    /**
     * Integer division gives 17 ms between frames, about 58 frames per second.
     */
    public int invalidateDelayedTime = 1000 / 58;

    public ParticleView(Context context) {
        super(context);
        particles = new ArrayList<>();
        paint = new Paint();
        matrix = new Matrix();
    }

    /**
     * Moves a particle to a start position chosen by type and resets its horizontal direction and
     * speeds, seeding them with its current speed values.
     */
    public final void resetParticle(Particle particle) {
        particle.resetXY(type);
        particle.resetXDirection();
        particle.resetYSpeed(particle.getYspeed());
        particle.resetXSpeed(particle.getXspeed());
    }

    public final void drawParticle(Canvas canvas, final Particle p) {
        // Rebuilt for each particle: it rotates about the bitmap's top-left corner first and then
        // moves the bitmap to the particle's position. Translating first would swing the bitmap
        // around the canvas origin.
        matrix.setTranslate(0, 0);
        matrix.postRotate(p.getRotation());
        matrix.postTranslate(p.getX(), p.getY());
        canvas.drawBitmap(bitmap, matrix, paint);
        // Position is advanced after drawing, so the new position shows in the next frame.
        float y = p.getY() + p.getYTargetSpeed();
        p.setY(y);
        // type 0 falls down past the bottom, type 1 rises above the top
        if ((type == 0 && y > maxY) || (type == 1 && y < minY)) {
            resetParticle(p);
        }
        float x = p.getX() + p.getXTargetSpeed();
        p.setX(x);
        // The horizontal limit is this view's own width, not minX and maxX.
        if (x < 0 || x > getWidth()) {
            resetParticle(p);
        }
        // 控制旋转角度在-45～45度
        float rotation = p.getRotation() + p.getRotationSpeed();
        p.setRotation(rotation);
        // Past ±45 the rotation speed flips so the bitmap rocks back. For example, 44 plus 2 gives
        // 46, the speed reverses and the next frame returns to 44.
        if (rotation < -45 || rotation > 45) {
            p.reversalRotationSpeed();
        }
    }

    public List<Particle> getParticles() {
        return particles;
    }

    public void setParticles(List<Particle> particles) {
        this.particles = particles;
    }

    public Bitmap getmBitmap() {
        return bitmap;
    }

    public void setmBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void init() {
        // When the target starts at or right of this view, its coordinates are used as they are.
        // Otherwise they are shifted by this view's left, so a target left of 10 and a view left
        // of 30 give minX = -20.
        if (targetView.getLeft() >= this.getLeft()) {
            minX = targetView.getLeft();
            maxX = targetView.getRight();
        } else {
            minX = targetView.getLeft() - this.getLeft();
            maxX = targetView.getRight() - this.getLeft();
        }
        if (targetView.getTop() >= this.getTop()) {
            minY = targetView.getTop();
            maxY = targetView.getBottom();
        } else {
            minY = targetView.getTop() - this.getTop();
            maxY = targetView.getBottom() - this.getTop();
        }
        ((ViewGroup) targetView.getParent()).setClipChildren(false);
        ((ViewGroup) targetView.getParent()).addView(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!stoped) {
            canvas.save();
            long elapsedTime = System.currentTimeMillis();
            for (int i = 0; i < particles.size(); i++) {
                Particle particle = particles.get(i);
                // Each particle's start time staggers its entrance: it is neither drawn nor moved
                // until wall-clock time passes it.
                if (elapsedTime > particle.getStartTime()) {
                    drawParticle(canvas, particle);
                }
            }
            canvas.restore();
            // Only this call keeps the loop running, so once stoped is set, clearing it again
            // resumes drawing only after something else invalidates the view.
            this.postInvalidateDelayed(invalidateDelayedTime);
        }
    }

    public int getInvalidateDelayedTime() {
        return invalidateDelayedTime;
    }

    public void setInvalidateDelayedTime(int invalidateDelayedTime) {
        this.invalidateDelayedTime = invalidateDelayedTime;
    }

    public boolean isStoped() {
        return stoped;
    }

    public void setStoped(boolean stoped) {
        this.stoped = stoped;
    }
}
