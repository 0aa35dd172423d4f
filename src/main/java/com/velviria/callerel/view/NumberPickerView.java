package com.velviria.callerel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The quantity picker of the order form: a minus button, the number and a plus button. The
 * number starts at 1 and stays between 0 and the maximum set by setMaxValue.
 */
public class NumberPickerView extends LinearLayout {
    private final TextView minusView;
    private final TextView numView;
    private final TextView plusView;
    private int maxValue = Integer.MAX_VALUE;
    private int num = 1;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = newCell(context, "-");
        numView = newCell(context, String.valueOf(num));
        plusView = newCell(context, "+");
        minusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num - 1);
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum(num + 1);
            }
        });
    }

    private TextView newCell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMinWidth((int) (32 * context.getResources().getDisplayMetrics().density));
        tv.setText(text);
        addView(tv);
        return tv;
    }

    private void setNum(int value) {
        num = Math.max(0, Math.min(maxValue, value));
        numView.setText(String.valueOf(num));
    }

    /** Caps the number; a number above the new maximum is lowered to it. */
    public void setMaxValue(int max) {
        maxValue = max;
        setNum(num);
    }

    /** The number picked. */
    public int getNumText() {
        return num;
    }
}
