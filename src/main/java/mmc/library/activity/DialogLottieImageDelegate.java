package mmc.library.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

/**
 * 从 images 目录读取 lottie 用到的图片（按 mdpi 缩放到屏幕密度）。
 */
class DialogLottieImageDelegate implements ImageAssetDelegate {

    private final Activity activity;
    private final String imagesPath;

    DialogLottieImageDelegate(Activity activity, String imagesPath) {
        this.activity = activity;
        this.imagesPath = imagesPath;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = true;
        opt.inDensity = 160;
        return BitmapFactory.decodeFile(imagesPath + File.separator + asset.getFileName(), opt);
    }
}
