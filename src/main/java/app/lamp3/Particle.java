/*
 * Shared state for a bitmap particle. Subclasses advance it by elapsed time in caculate and supply
 * its image through getBitmap. The getters return the scale and translate arrays themselves, so
 * writes through them change the particle.
 */
package app.lamp3;

import android.graphics.Bitmap;

public abstract class Particle {

    public abstract void caculate(float millionSencords);

    public abstract Bitmap getBitmap();

    public int width = 0;
    public int height = 0;
    public float rotation = 0f;
    public float[] scale = new float[]{1, 1};
    /**
     * translate and scale are [x, y] pairs.
     */
    public float[] translate = new float[]{0, 0};
    /**
     * alpha ranges from 0 to 255; 0xff means fully opaque.
     */
    public int alpha = 0xff;

    public int getAlpha() {
        return alpha;
    }

    public int getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }

    public float[] getScale() {
        return scale;
    }

    public float[] getTranslate() {
        return translate;
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid(){
        return true;
    }

    /**
     * remove zeroes alpha, scale and position, while reset restores full opacity and unit scale at
     * the origin. Neither touches width or height.
     */
    public void remove(){
        alpha = 0;
        rotation = 0f;
        translate[0] = 0f;
        translate[1] = 0f;
        scale[0] = 0;
        scale[1] = 0;
    }

    public void reset(){
        alpha = 0xFF;
        rotation = 0f;
        translate[0] = 0f;
        translate[1] = 0f;
        scale[0] = 1f;
        scale[1] = 1f;
    }
}
