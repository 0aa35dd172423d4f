package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a content view while it loads: state 1 shows a progress, 2 an error that retries on
 * click, 3 the "nothing here" text, 4 hides itself and shows the content again.
 */
public class LoadStateView extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    private final ProgressBar progressBar;
    private final TextView messageView;
    private int noneTextRes = R.string.pay_coupon_none;
    private int noneIconRes;
    private int state;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        box.addView(progressBar);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The compact form used inside lists: smaller text. */
    public void useAnotherLayout() {
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    /** Text and picture shown for the empty state. */
    public void setNoneInfo(int stringRes, int drawableRes) {
        noneTextRes = stringRes;
        noneIconRes = drawableRes;
    }

    public int getState() {
        return state;
    }

    public void setState(int state, OnClickListener retry) {
        this.state = state;
        setOnClickListener(null);
        setClickable(false);
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                messageView.setText(R.string.oms_mmc_network_wait);
                break;
            case STATE_ERROR:
                progressBar.setVisibility(GONE);
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                messageView.setText(R.string.pay_net_error);
                setOnClickListener(retry);
                break;
            case STATE_EMPTY:
                progressBar.setVisibility(GONE);
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, noneIconRes, 0, 0);
                messageView.setText(noneTextRes);
                break;
            default:
                break;
        }
    }

    /** Shows content for state 4, otherwise the state view in its place. */
    public static void setStatus(View content, LoadStateView stateView, int state, OnClickListener retry) {
        if (stateView == null) {
            return;
        }
        if (state == STATE_SUCCESS) {
            stateView.state = state;
            stateView.setVisibility(GONE);
            if (content != null) content.setVisibility(VISIBLE);
            return;
        }
        stateView.setState(state, retry);
        stateView.setVisibility(VISIBLE);
        if (content != null) content.setVisibility(GONE);
    }
}
