/*
 * Holds the base state of a bitmap particle: size, rotation, scale, translation and alpha.
 * Subclasses update this state in caculate, and a renderer reads it through the getters. getScale
 * and getTranslate return the live arrays, so callers see and can change the particle's state.
 */
package app.ui2;

import android.graphics.Bitmap;

/**
 * 粒子的抽象类
 */
public abstract class Particle {
    public int width = 0;                //粒子的宽度
    public int height = 0;               //粒子的高度
    public float rotation = 0;            //粒子的旋转角度
    public float[] scale = new float[]{1.0f, 1.0f};             //粒子的缩放比例,默认是1:1的比例
    public float[] translate = new float[]{0.f, 0.f};        //粒子的需要移动的距离,默认是不需要移动
    public int alpha = 255;

    /**
     * 计算粒子的状态信息
     *
     * @param timeDelta 时间间隔
     */
    public abstract void caculate(float timeDelta);
    public abstract Bitmap getBitmap();

    public boolean isValid() {
        return true;
    }

    /**
     * Restores the transform and alpha defaults but leaves width and height unchanged.
     */
    public void reset(){
        alpha = 255;
        scale[0] = 1.0f;
        scale[1] = 1.0f;
        rotation = 0.0f;
        translate[0] = 0;
        translate[1] = 0;
    }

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
}
