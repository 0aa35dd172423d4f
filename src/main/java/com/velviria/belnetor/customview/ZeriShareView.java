/*
 * Builds the whole calendar share card and renders it to a bitmap. It is a vertical LinearLayout
 * inflated from a layout resource and holds a title, a score image, a container of
 * ZeriShareContentItemView rows and a ZeriShareCodeView footer. Callers fill it through
 * setTitleText, setScore, setContentData and setDate, then call createShareView, which measures,
 * lays out and draws it off-screen. setContentData decides which sections appear, in a fixed
 * order, and how much height each row gets through layout weights.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.ZeriDetailItemData;
import com.velviria.belnetor.util.AlmanacUtils;

import java.util.ArrayList;
import java.util.List;

import collection.KeyValueMap;
import oms.mmc.numerology.Lunar;

/**
 * 日历分享View
 *
 */
public class ZeriShareView extends LinearLayout {

    public TextView titleView;
    public ImageView scoreImage;
    public ZeriShareCodeView qrCodeView;
    public LinearLayout contentContainer;

    public ZeriShareView(Context context) {
        super(context);
        initViews();
    }

    public ZeriShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.almanac_zeri_share_stroke_bg));
        // Attaches the layout's children to this view, so the lookups below only work after this
        // call.
        inflate(getContext(), R.layout.almanac_zeri_detail_share_layout, this);

        titleView = findViewById(R.id.almanac_zeri_share_title_tv);
        scoreImage = findViewById(R.id.almanac_zeri_share_img_iv);
        qrCodeView = findViewById(R.id.almanac_zeri_share_qr_view);
        contentContainer = findViewById(R.id.almanac_zeri_share_content_container);
    }

    public Bitmap createShareView() {
        // Layout params must already be set; their width and height are passed straight through as
        // measure specs.
        this.measure(getLayoutParams().width, getLayoutParams().height);
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());

        // RGB_565 stores 16 bits per pixel and has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        this.draw(canvas);
        return bitmap;
    }

    /**
     * Puts " / " between characters; for example, "ABC" becomes "A / B / C", and a null or empty
     * title gives an empty string.
     */
    public void setTitleText(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                String txt = String.valueOf(text.charAt(i));
                if (i != text.length() - 1) {
                    sb.append(txt).append(" / ");
                } else {
                    sb.append(txt);
                }
            }
        }
        titleView.setText(sb.toString());
    }

    /**
     * A negative score hides the image; 0 selects one drawable, 1 to 20 a second, and anything
     * higher a third.
     */
    public void setScore(int score) {
        if (score < 0) {
            scoreImage.setVisibility(GONE);
        } else {
            if (score == 0) {
                scoreImage.setImageResource(R.drawable.almanac_zeri_score_xj);
            } else if (score <= 20) {
                scoreImage.setImageResource(R.drawable.almanac_zeri_score_zj);
            } else {
                scoreImage.setImageResource(R.drawable.almanac_zeri_score_sj);
            }
        }
    }

    private static final String TYPE_XC = "xiangchong";
    private static final String TYPE_JISHI = "jishi";
    private static final String TYPE_LIYUE = "liyue";
    private static final String TYPE_FANGWEI = "fangwei";
    private static final String TYPE_GUAXIANG = "guaxiang";

    public void setContentData(boolean full, KeyValueMap<String, ZeriDetailItemData> map) {
        // Earlier rows are removed first, so repeated calls do not stack.
        contentContainer.removeAllViews();
        if (!full) {//基本视图
            ZeriDetailItemData guaxiang = map.get(TYPE_GUAXIANG);
            if (guaxiang != null) {
                addContentItem(1, guaxiang.getTitle(), guaxiang.getDetail(), R.drawable.almanac_zeri_share_stroke_jianyi);
            }
        }
        // Counts every map entry, including sections that are not shown.
        int count = map.size();

        ZeriDetailItemData jishi = map.get(TYPE_JISHI);
        if (jishi != null) {
            // Drops full stops and splits on the enumeration comma, one item per line; for
            // example, "a、b、c。" becomes "a\nb\nc".
            String[] val = jishi.getDetail().replace("。", "").split("[、]");
            StringBuilder detail = new StringBuilder();
            for (int i = 0; i < val.length; i++) {
                detail.append(val[i]);
                if (i != val.length - 1) {
                    detail.append("\n");
                }
            }
            // In full mode with more than three entries, the weights are 8, 7, 6 and 6, so rows
            // share the height in those proportions; otherwise each row gets weight 1.
            int weight = (full && count > 3) ? 8 : 1;
            addContentItem(weight, jishi.getTitle(), detail.toString(), R.drawable.almanac_zeri_share_stroke_jishi);
        }

        ZeriDetailItemData fangwei = map.get(TYPE_FANGWEI);
        if (fangwei != null) {
            // Same as above, but split on the full-width comma.
            String[] val = fangwei.getDetail().replace("。", "").split("[，]");
            StringBuilder detail = new StringBuilder();
            for (int i = 0; i < val.length; i++) {
                detail.append(val[i]);
                if (i != val.length - 1) {
                    detail.append("\n");
                }
            }
            int weight = (full && count > 3) ? 7 : 1;
            addContentItem(weight, fangwei.getTitle(), detail.toString(), R.drawable.almanac_zeri_share_stroke_fw);
        }
        // The liyue and xiangchong rows appear only in full mode, after jishi and fangwei.
        if (full) {
            ZeriDetailItemData liyue = map.get(TYPE_LIYUE);
            if (liyue != null) {
                int weight = (count > 3) ? 6 : 1;
                addContentItem(weight, liyue.getTitle(), liyue.getDetail(), R.drawable.almanac_zeri_share_stroke_liyue);
            }
            ZeriDetailItemData xiangchong = map.get(TYPE_XC);
            if (xiangchong != null) {
                int weight = (count > 3) ? 6 : 1;
                addContentItem(weight, xiangchong.getTitle(), xiangchong.getDetail(), R.drawable.almanac_zeri_share_stroke_sx);
            }
        }
    }

    /**
     * 添加内容Item
     *
     * @param weight
     * @param title
     * @param detail
     */
    public final void addContentItem(int weight, String title, String detail, int resID) {
        ZeriShareContentItemView view = new ZeriShareContentItemView(getContext());
        // A height of 0 with a weight lets the container divide its height among the rows.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, weight);
        view.setLayoutParams(params);
        view.setPadding(dpToPx(10f), dpToPx(10f), dpToPx(10f), dpToPx(10f));
        view.setDrawablePadding(dpToPx(10));
        view.setImg(resID);
        view.setTxt(title);
        // The sizes of 18sp for the title and 16sp for the content are converted to pixels and
        // truncated.
        view.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        view.setContent(detail);
        view.setContentSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        contentContainer.addView(view, contentContainer.getChildCount());
    }

    /**
     * Rounds to the nearest pixel, the same way as ZeriShareCodeView.dipTopx.
     */
    public final int dpToPx(float dp) {
        float dpy = getContext().getResources().getDisplayMetrics().density;
        return (int) ((dp * dpy) + 0.5f);
    }

    public void setDate(AlmanacData data) {
        String animal = "";
        // The lunar year's index selects the animal name from the string array.
        int r = Lunar.getAnimalIndex(data.lunarYear);
        animal = getContext().getResources().getStringArray(R.array.oms_mmc_animals)[r];
        String _lunarLabel = getContext().getString(R.string.oms_mmc_date_lunar);
        String _lmonth = data.lunarMonthStr;
        String _lday = data.lunarDayStr;
        String _dyear = data.cyclicalYearStr;
        String _dmonth = data.cyclicalMonthStr;
        String _dday = AlmanacUtils.optStringWithSpace(data.cyclicalDayStr);

        // Eight entries: label, year, unit, month, unit, day, unit and weekday, so the numbers
        // fall at indices 1, 3 and 5, which ZeriShareCodeView draws rotated.
        List<String> list = new ArrayList<>(8);
        list.add(getContext().getString(R.string.oms_mmc_date_solar) + ":");
        list.add(data.solarYear + "");
        list.add("年");
        // solarMonth is zero-based, so 0 is shown as 1.
        list.add((data.solarMonth + 1) + "");
        list.add("月");
        list.add(data.solarDay + "");
        list.add("日");
        list.add(" " + data.weekCNStr);
        StringBuilder builder = new StringBuilder();
        // Builds the header column from the lunar label and the lunar month and day, followed by
        // the cyclical year with its animal, month and day.
        builder.append(_lunarLabel).append(":").append(_lmonth).append(_lday).append(" ").append(_dyear).append("年\ufe3b")
                .append(animal).append("年\ufe3c ").append(_dmonth).append("月").append(" ").append(_dday).append("日");
        qrCodeView.setData(builder.toString(), list);
    }

}
