package com.velviria.talvavan.login.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the picture to crop and cuts out the centred frame: the largest rectangle of the current
 * ratio (a custom ratio, or 1:1 in RATIO_1_1 mode) scaled by the initial frame scale. Rotation
 * turns the picture itself.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_1_1, CUSTOM
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap source;
    private CropMode cropMode = CropMode.CUSTOM;
    private int ratioX = 1;
    private int ratioY = 1;
    private float frameScale = 1f;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialFrameScale(float scale) {
        this.frameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    public void setCustomRatio(int x, int y) {
        this.ratioX = x;
        this.ratioY = y;
        this.cropMode = CropMode.CUSTOM;
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.source = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        int rx = cropMode == CropMode.RATIO_1_1 ? 1 : ratioX;
        int ry = cropMode == CropMode.RATIO_1_1 ? 1 : ratioY;
        int w = source.getWidth();
        int h = source.getHeight();
        int frameW = w;
        int frameH = w * ry / rx;
        if (frameH > h) {
            frameH = h;
            frameW = h * rx / ry;
        }
        frameW = Math.max(1, (int) (frameW * frameScale));
        frameH = Math.max(1, (int) (frameH * frameScale));
        return Bitmap.createBitmap(source, (w - frameW) / 2, (h - frameH) / 2, frameW, frameH);
    }
}
