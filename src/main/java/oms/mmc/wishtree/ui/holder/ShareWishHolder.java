/*
 * Builds a shareable poster for a wish and saves it as an image. loadData picks the background and
 * text colour, writes the user and wish names, then loads the plate cover; once that succeeds,
 * startShare draws a QR code for the wish's share URL, and saveImageToGallery schedules a
 * SaveImageTask on the main handler. The outcome comes back through SaveImageCallback and is
 * translated into ShareCallback. The views found in onLayoutAfter and the handler made in
 * onLayoutBefore must exist before loadData runs.
 */
package oms.mmc.wishtree.ui.holder;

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

import androidx.annotation.Nullable;

import app.elvevex.cache.ShareUrlBuilder;

import image.ImageLoadCallback;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage;
import oms.mmc.wishtree.R;
import oms.mmc.wishtree.widget.holder.BaseHolder;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

public class ShareWishHolder extends BaseHolder {

    /**
     * Poster styles accepted by loadData; any other value falls back to the normal style.
     */
    public static final int TYPE_NOAMAL = 1;
    public static final int TYPE_NEW_YEAR = 2;
    private ImageView shareBackground;
    private ImageView elveVexImg;
    private ImageView qrCode;
    private TextView content;

    /**
     * Main-looper handler shared with SaveImageResultHandler through getMainHandler, so save
     * results reach callbacks on the UI thread.
     */
    private Handler mainHandler;
    public ShareWishHolder(Context context, @Nullable ViewGroup parentView) {
        super(context, parentView);
    }

    public ShareWishHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_view_share_wish;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        ViewGroup root = (ViewGroup) getRoot();
        shareBackground=root.findViewById(R.id.share_background);
        elveVexImg=root.findViewById(R.id.wish_plate_img);
        content = root.findViewById(R.id.content);
        qrCode=root.findViewById(R.id.qr_code);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        mainHandler=new Handler(Looper.getMainLooper());
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating: 100 dp at density 2.625 gives 262.5 +
     * 0.5 = 263 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 100 px at density 3 is 33.33 + 0.5, truncated to
     * 33 dp.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses the platform's scaled-density conversion, so the user's font size setting affects the
     * result, which is then truncated.
     */
    private int sp2px(Context context , float spValue)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spValue, context.getResources().getDisplayMetrics());
    }
    @Override
    public ViewGroup.LayoutParams onGetLayoutParams() {
        // Fixes the poster at 375 by 667 dp regardless of the parent; at density 3 that is 1125 by
        // 2001 px.
        return new ViewGroup.MarginLayoutParams(dip2px(getRoot().getContext(), 375), dip2px(getRoot().getContext(), 667));
    }

    /**
     * onStart fires before any work; plateWrapper must be non-null because its cover URL is read
     * unconditionally, while callback may be null throughout.
     */
    public void loadData(final Activity activity, int type, String wishName, String userName, final String wishId, ElveVexTypeWrapper plateWrapper, final ShareCallback callback) {

        if (callback != null) {
            callback.onStart();
        }


        if (type == TYPE_NOAMAL) {
            shareBackground.setImageResource(R.drawable.wishing_tree_bg_share_big_img_normal_state);
            content.setTextColor(Color.parseColor("#333333"));
        } else if (type == TYPE_NEW_YEAR) {
            shareBackground.setImageResource(R.drawable.wishing_tree_bg_share_big_img_new_year_state);
            content.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            shareBackground.setImageResource(R.drawable.wishing_tree_bg_share_big_img_normal_state);
            content.setTextColor(Color.parseColor("#333333"));
        }
        // The names are joined by a double em dash, user first.
        content.setText(userName+"——"+wishName);


        // The QR step starts only after the cover bitmap is set, so the saved poster includes it;
        // a cover failure ends with onFail and nothing is saved.
        ImageLoader2.getInstance().getmImageLoader().loadImageToBitmap(activity, plateWrapper.getCoverUrl(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {

                elveVexImg.setImageBitmap(bitmap);
                startShare(activity, wishId, callback);
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    /**
     * Turns wishId into its share URL, renders a 100 dp square QR bitmap for it, puts it in
     * qrCode, and only then saves the poster.
     */
    private void startShare(final Activity activity, String wishId, final ShareCallback callback) {

        String wishUrl = ShareUrlBuilder.getShareWishUrl(wishId);
        int qrSize = dip2px(getRoot().getContext(), 100);
        SuperImageManage.INSTANCE.createQRBitmap(activity, wishUrl, qrSize, new Function1<Bitmap, Unit>() {
                    @Override
                    public Unit invoke(Bitmap bitmap) {


                        qrCode.setImageBitmap(bitmap);

                        saveImageToGallery(activity, new SaveImageCallback() {
                            @Override
                            public void onStart() {
                                if (callback!=null){
                                    callback.onStart();
                                }
                            }

                            @Override
                            public void onSaveSuccess(String filePath) {
                                if (callback!=null){
                                    callback.onGenerated(filePath);
                                }
                            }

                            @Override
                            public void onSaveFail() {
                                if (callback!=null){
                                    callback.onFail();
                                }
                            }
                        });
                        // The Kotlin Function1 returns Unit; returning null from Java is accepted
                        // here.
                        return null;
                    }
                }
                , 0xff000000, 0xffffffff, null);
    }


    /**
     * Static accessors expose private fields; getMainHandler is how SaveImageResultHandler reaches
     * the handler.
     */
    public static Handler getMainHandler(ShareWishHolder shareWishHolder) {
        return shareWishHolder.mainHandler;
    }

    public static ImageView getElveVexImg(ShareWishHolder shareWishHolder) {
        return shareWishHolder.elveVexImg;
    }

    public static ImageView getQrCode(ShareWishHolder shareWishHolder) {
        return shareWishHolder.qrCode;
    }

    /**
     * Runs only the QR and save steps, skipping background, text and cover loading, so those must
     * already be set.
     */
    public static void shareWithCallback(ShareWishHolder shareWishHolder, Activity activity, String wishId, ShareCallback callback) {
        shareWishHolder.startShare(activity, wishId, callback);
    }

    /**
     * onStart fires synchronously, then the save task runs on the main handler 300 ms later;
     * mainHandler is the one created in onLayoutBefore.
     */
    public void saveImageToGallery(final Activity activity, final ShareWishHolder.SaveImageCallback callback) {
        if (callback!=null){
            callback.onStart();
        }
        mainHandler.postDelayed(new SaveImageTask(this, activity, callback),300);
    }

    public interface SaveImageCallback {
        void onStart();

        void onSaveSuccess(String filePath);

        void onSaveFail();
    }

    /**
     * onGenerated receives the saved file path; onFail covers both cover-loading and saving
     * failures.
     */
    public interface ShareCallback {
        void onStart();

        void onGenerated(String filePath);

        void onFail();
    }
    
}
