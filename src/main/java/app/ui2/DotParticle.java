/*
 * A dot that rises through its container view and wraps back to the bottom once it leaves the top.
 * All instances share one bitmap, decoded on first construction. The first caculate call places
 * the dot at a random spot with a random scale. Later calls move it up by fallSpeed times the
 * elapsed time.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velviria.callerel.R;

/**
 * 漂浮点粒子
 */
public class DotParticle extends Particle {
    /**
     * Shared across instances, so the drawable is decoded only once.
     */
    public static Bitmap dotBitmap = null;

    public View container;
    public double fallSpeed;
    public float maxScale = 0;

    /**
     * Placement waits for the first caculate, which reads the container's width and height at that
     * moment.
     */
    public boolean needsInit = true;


    public DotParticle(double fallSpeed, View container) {
        this.fallSpeed = fallSpeed;
        this.container = container;

        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(container.getResources(), R.drawable.sp_dot);
        }
        width = dotBitmap.getWidth();
        height = dotBitmap.getHeight();
        // Centres the bitmap on the origin until the first caculate overwrites translate with a
        // random position.
        translate[0] = (int) (-width / 2.f);
        translate[1] = (int) (-height / 2.f);
    }

    public DotParticle(double fallSpeed, float maxScale, View container) {
        this.fallSpeed = fallSpeed;
        this.container = container;
        this.maxScale = maxScale;

        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(container.getResources(), R.drawable.sp_dot);
        }
        width = dotBitmap.getWidth();
        height = dotBitmap.getHeight();
        translate[0] = (int) (-width / 2.f);
        translate[1] = (int) (-height / 2.f);
    }

    @Override
    public void caculate(float timeDelta) {
        if (needsInit) {
            needsInit = false;
            translate[0] = (int) (container.getWidth() * Math.random());
            translate[1] = (int) (container.getHeight() * Math.random());
            // Scale lies in [0.2, maxScale + 0.2), so with the default maxScale of 0 every dot is
            // drawn at 0.2.
            scale[0] = (float) (maxScale * Math.random() + 0.2f);
            scale[1] = scale[0];
            //重新计算width和height
            width = (int) (width * scale[0]);
            height = (int) (height * scale[1]);
        }


        //y方向减去对应的距离
        translate[1] += (-fallSpeed * timeDelta);

        //若移出容器的顶部,则移到容器的底部
        if (translate[1] + getHeight() <= 0) {
            translate[1] = container.getHeight();
        }
    }

    @Override
    public Bitmap getBitmap() {
        return dotBitmap;
    }
}
