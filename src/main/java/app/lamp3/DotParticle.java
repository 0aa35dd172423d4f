/*
 * A rising dot particle. Every instance shares one bitmap. On its first update each dot gets a
 * random position and scale, then it moves up by fallSpeed times the elapsed time passed to
 * caculate. After it leaves the top it wraps to the bottom of boundsView.
 */
package app.lamp3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import oms.mmc.liba_md.R;

public class DotParticle extends Particle {

    public double fallSpeed;//移动速度
    public View boundsView;

    public static Bitmap dotBitmap;

    public DotParticle(double fallSpeed, float maxScale , View BoundsView) {
        this.fallSpeed = fallSpeed;
        this.boundsView = BoundsView;
        this.maxScale = maxScale;
        // The bitmap is decoded once into a static field, so every later DotParticle, even one for
        // another view, reuses that first image.
        if (dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(BoundsView.getResources(), R.drawable.qifu_fy_dot);
        }

        this.width = dotBitmap.getWidth();
        this.height = dotBitmap.getHeight();

        // This centering offset is overwritten on the first caculate, which sets a random
        // position.
        this.translate[0] = (int) (-width / 2f);
        this.translate[1] = (int) (-height / 2f);
    }

    public float maxScale;
    public boolean needsInit = true;
    @Override
    public void caculate(float milliSencords) {
        // Placement happens on the first update and uses boundsView's size at that moment, not its
        // size at construction.
        if (needsInit) {
            needsInit = false;
            this.translate[0] = (int)(boundsView.getWidth() * Math.random());
            this.translate[1] = (int)(boundsView.getHeight() * Math.random());
            // Scale falls in [0.1, maxScale + 0.1). For example, maxScale 0.5 with a random value
            // of 0.4 gives 0.3, which shrinks a 20-pixel bitmap to 6 pixels.
            scale[0] = (float) (maxScale*Math.random() +0.1f);
            scale[1] = scale[0];
            width = (int) (width * scale[0]);
            height = (int) (height * scale[0]);
        }

        //向上移动，移出顶部后回到底部
        this.translate[1] = (float)(this.translate[1] - fallSpeed * milliSencords);
        // Once the scaled bottom edge (translate[1] + height) reaches 0, the dot restarts at
        // boundsView's bottom edge.
        if (this.translate[1] + getHeight() <= 0) {
            this.translate[1] = boundsView.getHeight();
        }
    }

    @Override
    public Bitmap getBitmap() {
        return dotBitmap;
    }
}
