/*
 * Builds a shareable image of a wish and saves it. loadData sets the background, text colour and
 * wish text and loads the cover picture; startShare then draws a QR code of the wish's share URL,
 * and saveImageToGallery captures the whole root view. The capture runs on a new thread started
 * from a delayed mainHandler post, and its result comes back to the main thread through
 * SaveCallbackAdapter and the two task classes. The views and mainHandler are set up in the layout
 * hooks, so those must have run before loadData.
 */
package oms.mmc.WishingTree.UI.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import image.loader.ImageLoadCallback;
import image.loader.ImageManager;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.widget.holder.BaseHolder;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import lib.core.wish.util.ShareUrlHelper;
import lib.core.base.tools.qrcode.QrCodeHelper;

/**
 * Describe 分享的View
 */
public class ShareWishHolder extends BaseHolder {
    /**
     * Share types for loadData; any value other than TYPE_NEW_YEAR gets the normal look.
     */
    public static final int TYPE_NOAMAL = 1;
    public static final int TYPE_NEW_YEAR = 2;

    public ImageView shareBackground;
    public ImageView elveVexImg;
    public TextView content;
    public ImageView qrCode;
    /**
     * Created on the main looper in onLayoutBefore; saveImageToGallery and SaveCallbackAdapter
     * both post to it.
     */
    public Handler mainHandler;

    /**
     * Result of one save: onStart is called synchronously by saveImageToGallery, and onSaveSuccess
     * or onSaveFail later on the main thread.
     */
    public interface SaveResultListener {
        //保存成功
        void onSaveSuccess(String path);

        //保存失败
        void onSaveFail();

        //保存开始
        void onStart();
    }

    /**
     * Result of loadData as a whole: onGenerated receives the path the image saver reported, and
     * onFail covers both a failed cover load and a failed save.
     */
    public interface GenerateListener {
        //保存成功
        void onGenerated(String url);

        //保存失败
        void onFail();

        void onStart();
    }

    public ShareWishHolder(Context context) {
        super(context);
    }

    public ShareWishHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_view_share_wish;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The root is cast to ViewGroup to look up the child views that loadData and startShare
        // write to.
        ViewGroup rootView = (ViewGroup) getRoot();
        shareBackground = rootView.findViewById(R.id.share_background);
        elveVexImg = rootView.findViewById(R.id.wish_plate_img);
        content = rootView.findViewById(R.id.content);
        qrCode = rootView.findViewById(R.id.qr_code);
    }

    @Override
    public ViewGroup.LayoutParams onGetLayoutParams() {
        // 375 by 667 dp converted to pixels, for example 750 by 1334 px at density 2.0.
        return new ViewGroup.MarginLayoutParams(dip2px(getRoot().getContext(), 375), dip2px(getRoot().getContext(), 667));
    }

    /**
     * wishType must not be null because its cover URL is read unconditionally; listener may be
     * null.
     */
    public void loadData(final Activity activity, int shareType, String name, String wishName, final String wishId, ElveVexTypeWrapper wishType, final GenerateListener listener) {
        // The listener gets onStart again when the save begins, so a full run calls it twice.
        if (listener != null) listener.onStart();
        // Equivalent to shareType != TYPE_NEW_YEAR: 1, 0 or 5 give the normal background with dark
        // text, and only 2 gives the new-year background with white text.
        if (shareType == TYPE_NOAMAL || shareType != TYPE_NEW_YEAR) {
            shareBackground.setImageResource(R.drawable.wishing_tree_bg_share_big_img_normal_state);
            content.setTextColor(Color.parseColor("#333333"));
        } else {
            shareBackground.setImageResource(R.drawable.wishing_tree_bg_share_big_img_new_year_state);
            content.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // For wishName W and name N, the text reads W——N.
        String contentStr = wishName + "——" + name;
        content.setText(contentStr);

        // The QR code and the save follow only a successful cover load; on failure the chain stops
        // after onFail.
        ImageManager.getInstance().getmImageLoader().loadImageToBitmap(activity,
                wishType.getCoverUrl(),
                new ImageLoadCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        elveVexImg.setImageBitmap(bitmap);
                        startShare(activity, wishId, listener);
                    }

                    @Override
                    public void onFail() {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
    }

    /**
     * 开始分享
     */
    private void startShare(final Activity activity, String wishId, final GenerateListener listener) {
        // The wish's share URL becomes the QR payload.
        String shareUrl = ShareUrlHelper.getShareWishUrl(wishId);
        //生成二维码
        String CodeUrl = shareUrl;//URL
        // 100 dp in pixels, for example 275 px at density 2.75.
        int codeSize = dip2px(getRoot().getContext(), 100);
        // Black on white; the callback sets the QR image and then starts the save with a listener
        // that maps the save results onto the GenerateListener.
        QrCodeHelper.INSTANCE.createQRBitmap(activity, CodeUrl, codeSize, new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                qrCode.setImageBitmap(bitmap);
                saveImageToGallery(activity, new SaveResultListener() {
                    @Override
                    public void onSaveSuccess(String path) {
                        if (listener != null) listener.onGenerated(path);
                    }

                    @Override
                    public void onSaveFail() {
                        if (listener != null) listener.onFail();
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) listener.onStart();
                    }
                });
                // Returning null satisfies Kotlin's Unit return type from Java.
                return null;
            }

        }, Color.BLACK, Color.WHITE, null);

    }

    /**
     * 将view输出成图片保存到相册
     */
    public void saveImageToGallery(Activity activity, SaveResultListener listener) {
        // onStart runs on the calling thread, before the delay.
        if (listener != null) listener.onStart();
        // The runnable fires on the main looper after 300 ms and only then starts the background
        // save thread.
        mainHandler.postDelayed(new SaveImageRunnable(this, activity, listener), 300);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 375 dp at density 1.5 is 562.5,
     * plus 0.5 gives 563.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Inverse of dip2px with the same rounding: 300 px at density 2.0 gives 150 plus 0.5,
     * truncated to 150.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);

    }

    private int sp2px(Context context, float sp) {
        // applyDimension also applies the user's font scale, and the cast truncates instead of
        // rounding as dip2px does.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }


}
