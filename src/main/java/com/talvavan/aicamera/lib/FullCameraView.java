/*
 * Shows a portrait camera preview with the android.hardware.Camera API and captures still photos.
 * Opening is driven by the surface callback: when the surface is created, openCamera opens the
 * back or front camera per isBackCamera, picks preview and picture sizes with chooseSize, starts
 * the preview and then resizes the view to the preview's aspect ratio. changeCamera reopens with
 * the other facing, takePhoto returns a rotated Bitmap through PhotoCallback, and the shared
 * camera field is released on surface destruction or onDestroy.
 */
package com.talvavan.aicamera.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FullCameraView extends SurfaceView {

    /**
     * Selects the facing openCamera opens and the rotation takePhoto applies; changeCamera toggles
     * it.
     */
    private boolean isBackCamera = true;

    private Camera camera;

    private SizeComparator sizeComparator = new SizeComparator();

    public FullCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceHolder();
    }

    /**
     * Orders sizes by width ascending; height is ignored, so equal widths compare equal.
     */
    public class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1;
            } else {
                return -1;
            }

        }
    }

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            openCamera(holder);

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
        }
    };

    /**
     * Does nothing on single-camera devices; the current camera is released and cleared before the
     * opposite facing is opened on the same surface.
     */
    public void changeCamera() {
        if (Camera.getNumberOfCameras() > 1) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;

            isBackCamera = !isBackCamera;
            openCamera(getHolder());
        }
    }

    //按宽度排序后，选取宽高比与给定值最接近的尺寸
    public final Camera.Size chooseSize(List<Camera.Size> sizeList, int surfaceHeight, float apsectRatio) {
        int position = 0;
        Collections.sort(sizeList, sizeComparator);
        //选取高度大于surfaceHeight的，同时宽高比和理论值最接近
        float tma = 100;
        float ratio;
        for (int i = 0; i < sizeList.size(); i++) {
            ratio = apsectRatio - (float) sizeList.get(i).width / sizeList.get(i).height;
            if (Math.abs(ratio) < tma && sizeList.get(i).height > surfaceHeight) {
                tma = Math.abs(ratio);
                position = i;
            }
        }
        Log.i("---", "MakeSure Picture and preview :" + "w = " + sizeList.get(position).width + " h = " + sizeList.get(position).height);
        return sizeList.get(position);
    }

    public void onDestroy() {
        if (camera != null) camera.release();
    }

    public final void initSurfaceHolder() {
        SurfaceHolder surfaceHolder = getHolder();
        // -2 is PixelFormat.TRANSPARENT.
        surfaceHolder.setFormat(-2);
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(mSurfaceCallback);
    }

    /**
     * camera must already be open. The JPEG is decoded, then rotated 90 degrees for the back
     * camera, or 270 degrees and mirrored horizontally for the front, so the Bitmap matches the
     * portrait preview.
     */
    public void takePhoto(PhotoCallback callback) {
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                if (isBackCamera) {
                    matrix.setRotate(90);
                } else {
                    matrix.setRotate(270);
                    matrix.postScale(-1, 1);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                if (callback != null) {
                    callback.onFinish(bitmap);
                }
            }
        });
    }

    public interface PhotoCallback {
        void onFinish(Bitmap bitmap);
    }

    public final void openCamera(SurfaceHolder surfaceHolder) {
        try {
            if (isBackCamera) {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            } else {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }

            Camera.Parameters myParam = camera.getParameters();
            myParam.setJpegQuality(100);

            final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // View height over width, e.g. 1920/1080 = 1.78, compared against camera width/height
            // since the preview is rotated by 90 degrees.
            float apsectRatio = (float) getMeasuredHeight() / getMeasuredWidth();
            // The preview must be taller than 1000 pixels and the picture taller than 1400.
            Camera.Size previewSize = chooseSize(myParam.getSupportedPreviewSizes(), 1000, apsectRatio);
            Camera.Size pictureSize = chooseSize(myParam.getSupportedPictureSizes(), 1400, apsectRatio);

            myParam.setPreviewSize(previewSize.width, previewSize.height);
            myParam.setPictureSize(pictureSize.width, pictureSize.height);
            if (myParam.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                myParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            camera.setParameters(myParam);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            //按实际预览尺寸重新计算宽高比
            apsectRatio = (float) previewSize.width / previewSize.height;
            //强制改变surfaceView的宽高比 => 预览界面宽高比为设置值
            layoutParams.height = (int) (getMeasuredWidth() * apsectRatio);
            // The new height, e.g. width 1080 with a 1920x1080 preview gives 1920, is applied on a
            // later UI pass via post.
            post(new Runnable() {
                @Override
                public void run() {
                    FullCameraView.this.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            // Any failure is only logged; camera may then be null or left without a started
            // preview.
            Log.e("surfaceCreated", e.toString());
        }
    }
}
