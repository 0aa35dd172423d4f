/*
 * Full-screen portrait splash that shows a still JPEG from slot 0 of the external cache directory
 * and ignores the back key. It posts a delayed runnable two seconds after creation. The bitmap is
 * decoded once in onCreate and kept in a field so onDestroy can recycle it.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import mmc.library.R;

/**
 * 描述：
 * 1.不支持动画
 */
public class ImageActivity extends Activity {
    private Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_image);
        // Null if the file is missing or cannot be decoded, which leaves the ImageView blank.
        bitmap = loadBitmap(getExternalCacheDir()+"/0/image.jpg");
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new ImageClickListener(this));
        new Handler().postDelayed(new ImageDelayRunnable(this),2000);
    }



    /**
     * 从本地加载Bitmap
     */
    private static Bitmap loadBitmap(String path){
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            // decodeStream returns null rather than throwing for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so a decode that throws still releases the file.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when loading failed; recycling frees the pixel memory as the activity goes away.
        if (bitmap!=null){
            bitmap.recycle();
        }
    }
}
