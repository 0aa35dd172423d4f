/*
 * Fills a share card with one day's fortune data from a provider, then turns the card into a
 * shareable image. The layout callbacks bind the views and create a main-thread handler, and
 * loadData must follow them. saveImageToGallery waits briefly, draws the card into a bitmap on the
 * main thread, then composes it with a logo on a worker thread. The result is saved, decoded again
 * and handed to the share dialog, with progress reported through ViewShotListener callbacks.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import oms.mmc.wishtree.widget.holder.BaseHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.image.ImageSaveUtil;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.provider.destiny.inter.IDestinyAnalyzeShareDataProvider;
import oms.mmc.mingpanyunshi.util.ViewUtil;
import oms.mmc.mingpanyunshi.widget.RoundWidthNumberAndTextProgressBar;

public class DestinyAnalyzeShareHolder extends BaseHolder {

    private TextView lunarDateOne;
    private TextView lunarDateTwo;

    public DestinyAnalyzeShareHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public DestinyAnalyzeShareHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.dramevex_view_destiny_analyze_share_holder;
    }

    private TextView date;
    private TextView number;
    private TextView evaluate;
    private TextView shortEvaluate;
    private TextView zhenYan;
    private LinearLayout yiJiLayout;
    private TextView yiText;
    private TextView jiText;

    private ScrollView scrollView;
    /**
     * The view captured as the image content.
     */
    FrameLayout contentLayout;
    private RoundWidthNumberAndTextProgressBar progressBar;
    private TextView title;

    /**
     * Every lookup here must finish before loadData or saveImageToGallery touches these fields.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        contentLayout = (FrameLayout) findView(R.id.contentLayout);
        scrollView = (ScrollView) findView(R.id.scrollView);
        title = (TextView) findView(R.id.title);
        progressBar = (RoundWidthNumberAndTextProgressBar) findView(R.id.dramevex_zhengti_progress);
        date = (TextView) findView(R.id.date);
        number = (TextView) findView(R.id.number);
        lunarDateOne = (TextView) findView(R.id.lunarDateOne);
        lunarDateTwo = (TextView) findView(R.id.lunarDateTwo);
        evaluate = (TextView) findView(R.id.evaluate);
        shortEvaluate = (TextView) findView(R.id.shortEvaluate);
        zhenYan = (TextView) findView(R.id.zhenYan);
        yiJiLayout = (LinearLayout) findView(R.id.yiJiLayout);
        yiText = (TextView) findView(R.id.yiText);
        jiText = (TextView) findView(R.id.jiText);
    }


    /**
     * Splits a lunar month-day string after its first "月" and puts a newline after every character
     * for vertical display. For example, "三月初五" gives "三\n月\n" and "初\n五\n". With no "月", the
     * index is -1, so the first part is empty and the whole string goes vertically into the
     * second.
     */
    private String[] cutLunarMonth(String lunarMonth) {
        String[] strs = new String[2];
        StringBuilder one = new StringBuilder();
        int index = lunarMonth.indexOf("月");// 第一个月字开始切分
        char[] charOne = lunarMonth.substring(0, index + 1).toCharArray();
        for (int i = 0; i < charOne.length; i++) {
            one.append(charOne[i]);
            one.append("\n");
        }
        strs[0] = one.toString();
        // The builder is cleared and reused for the second half.
        one.delete(0, one.length());

        char[] charTwo = lunarMonth.substring(index + 1, lunarMonth.length()).toCharArray();
        for (int j = 0; j < charTwo.length; j++) {
            one.append(charTwo[j]);
            one.append("\n");
        }
        strs[1] = one.toString();
        return strs;
    }

    public void loadData(IDestinyAnalyzeShareDataProvider provider, int day) {
        // The total score must be a numeric string. Otherwise this parse throws before any view is
        // filled.
        int score = Integer.valueOf(provider.getTotalScore());
        progressBar.setProgress(score);
        progressBar.setDrawText(true);
        progressBar.setTextSize(30, 14);
        progressBar.setTextPadding(15, 6);
        ViewUtil.setText(provider.getYearMonthDate(), date);
        ViewUtil.setText(provider.getDayDate(), number);
        String[] dates = cutLunarMonth(provider.getLunarMonthDay());
        ViewUtil.setText(dates[0], lunarDateOne);
        ViewUtil.setText(dates[1], lunarDateTwo);
        ViewUtil.setText(provider.getRemark(), evaluate);
        ViewUtil.setText(provider.getShortEvaluate(), shortEvaluate);
        ViewUtil.setText(provider.getEverydayProverbs(), zhenYan);
        ViewUtil.setText(provider.getYi(), yiText);
        ViewUtil.setText(provider.getJi(), jiText);

        // Day 0 selects the today title and day 1 the tomorrow title. Any other value falls back
        // to the today title.
        if (day == 0) {
            title.setText(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_today_title));
        } else if (day == 1) {
            title.setText(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_tomorow_title));
        } else {
            title.setText(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_today_title));
        }

    }

    /**
     * Calls onStart at once on the caller's thread. After a 300 ms delay the card is drawn on the
     * main thread, and composing and saving then run on a new thread. onSaveSuccess or onSaveFail
     * is always posted back to the main thread, and the listener may be null.
     */
    public void saveImageToGallery(final Activity activity, final ViewShotListener listener) {
        if (listener != null) {
            listener.onStart();
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 内容视图截图，下方再拼接分享图标
                final View contentView = contentLayout;
                // The bitmap takes the content view's current measured size, so the card must
                // already be laid out when the delayed task runs.
                final int scrollViewHeight = contentView.getHeight();
                final int viewWidth = contentView.getWidth();
                final Bitmap contentBitmap = Bitmap.createBitmap(viewWidth, scrollViewHeight, Bitmap.Config.RGB_565);
                Canvas scrollViewCanvas = new Canvas(contentBitmap);
                scrollViewCanvas.drawColor(Color.WHITE);
                contentView.draw(scrollViewCanvas);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        ImageSaveUtil.Saver.prepare();
                        Bitmap shareBitmap = BitmapFactory.decodeResource(contentView.getResources(), R.drawable.almanac_share_lj);
                        int logoHeight = shareBitmap.getHeight();
                        // Centres the logo horizontally. With a width of 1080 and a logo 400 wide,
                        // the offset is 340.
                        float ownerXOffset = (viewWidth - shareBitmap.getWidth()) / 2;
                        // The final height adds the logo plus 20 pixels: a 10-pixel gap above the
                        // logo and 10 below it.
                        final Bitmap bitmap = Bitmap.createBitmap(viewWidth, scrollViewHeight + logoHeight + 20, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(contentBitmap, 0, 0, paint);
                        canvas.drawBitmap(shareBitmap, ownerXOffset, scrollViewHeight + 10, paint);
                        // Both source bitmaps are recycled only after they are drawn onto the
                        // combined image.
                        contentBitmap.recycle();
                        shareBitmap.recycle();

                        // A null path signals failure and leads to onSaveFail.
                        final String path = ImageSaveUtil.saveBitmap(bitmap);


                        if (path != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The share dialog gets the image decoded from the saved file,
                                    // not the in-memory bitmap.
                                    Bitmap b = BitmapFactory.decodeFile(path);
                                    ShareDialogHelper.show(activity, b);
                                    if (listener != null) {
                                        listener.onSaveSuccess();
                                    }
                                }
                            });

                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSaveFail();
                                    }
                                }
                            });

                        }
                    }
                }.start();
            }
        }, 300);
    }

    /**
     * Bound to the main looper in onLayoutBefore. The delayed capture and all listener callbacks
     * go through it.
     */
    Handler mainHandler;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Progress callbacks for saveImageToGallery. onStart fires on the calling thread, and exactly
     * one of the other two follows on the main thread.
     */
    public interface ViewShotListener {
        /**
         * 开始存储
         */
        void onStart();

        /**
         * 存储失败
         */
        void onSaveFail();

        /**
         * 存储成功
         */
        void onSaveSuccess();
    }
}
