package com.velviria.belnetor.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.belnetor.R;

/**
 * The date block of a date-picking result row: the day of month large on the left (red on a
 * weekend), and beside it the month, how far away the day is, the lunar date and week day, the
 * clashing animal, the day's pillars and its star god, day officer and lunar mansion.
 */
public class ZeriItemDateView extends LinearLayout {

    public TextView dayView;
    public TextView solarView;
    public TextView labelView;
    public TextView lunarView;
    public TextView chongView;
    public TextView jiaziView;
    public TextView infoView;

    public ZeriItemDateView(Context context) {
        this(context, null);
    }

    public ZeriItemDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        left.setGravity(Gravity.CENTER_HORIZONTAL);
        dayView = newText(context, 30);
        solarView = newText(context, 12);
        labelView = newText(context, 12);
        labelView.setTextColor(0xFFB82B33);
        left.addView(dayView);
        left.addView(solarView);
        left.addView(labelView);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        right.setPadding(pad, 0, 0, 0);
        lunarView = newText(context, 15);
        chongView = newText(context, 13);
        jiaziView = newText(context, 13);
        infoView = newText(context, 13);
        right.addView(lunarView);
        right.addView(chongView);
        right.addView(jiaziView);
        right.addView(infoView);
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public final TextView newText(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xFF333333);
        return view;
    }

    /**
     * @param isHoliday         1 for a Saturday or Sunday, which shows the day in red
     * @param needAddCollection the row has a collect button (a result list, not the collection)
     * @param isYi              a day suited for typeName; otherwise a day to avoid it
     */
    public void setData(String day, String solar, String dayLabel, String lunar, String week, String noAnimal,
                        String jiazi, String xingshen, String jianchu, int isHoliday, boolean needAddCollection,
                        String xingxiu, boolean isYi, String typeName) {
        dayView.setText(day);
        dayView.setTextColor(isHoliday == 1 ? 0xFFB82B33 : 0xFF333333);
        solarView.setText(solar);
        labelView.setText(dayLabel);
        labelView.setVisibility(TextUtils.isEmpty(dayLabel) ? GONE : VISIBLE);
        lunarView.setText(joinNonEmpty(lunar, week));
        if (TextUtils.isEmpty(noAnimal)) {
            chongView.setVisibility(GONE);
        } else {
            chongView.setVisibility(VISIBLE);
            chongView.setText(getContext().getString(R.string.alc_zeri_chong_animal, noAnimal));
        }
        jiaziView.setText(jiazi);
        infoView.setText(joinNonEmpty(xingshen, jianchu, xingxiu));
        infoView.setTextColor(isYi ? Color.GRAY : 0xFF999999);
        setContentDescription(typeName);
    }

    public static String joinNonEmpty(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
