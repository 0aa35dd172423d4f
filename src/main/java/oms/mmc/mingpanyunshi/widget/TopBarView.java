/*
 * Unified header bar that inflates a RelativeLayout layout, keeps references to its child views,
 * and exposes setters that each return this so calls can be chained. Every constructor calls
 * initView, so the child fields are set before any setter runs. Each image and title setter makes
 * its view visible before applying a value.
 */
package oms.mmc.mingpanyunshi.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;

/**
 * @类名称: TopBarView
 * @类描述: 统一UI 头部
 */

public class TopBarView extends FrameLayout {

    private RelativeLayout layout_2;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView leftTextView;
    private TextView titleTextView;
    private TextView rightTextView;

    public TopBarView(Context context) {
        super(context);
        initView(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(21)
    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context cnt) {
        // With a null root, the layout parameters from the layout's root tag are dropped, and
        // addView gives the child this FrameLayout's default parameters.
        layout_2 = (RelativeLayout) LayoutInflater.from(cnt).inflate(R.layout.dramevex_layout_top_bar_view, null);
        leftTextView = layout_2.findViewById(R.id.tv_left);
        leftImageView = layout_2.findViewById(R.id.iv_left);
        titleTextView = layout_2.findViewById(R.id.tv_title);
        rightTextView = layout_2.findViewById(R.id.tv_right);
        rightImageView = layout_2.findViewById(R.id.iv_right);
        addView(layout_2);
    }

    /**
     * A null listener leaves any earlier click listener in place.
     */
    public TopBarView setLeftImage(int res_id, View.OnClickListener listener) {
        leftImageView.setVisibility(VISIBLE);
        leftImageView.setImageResource(res_id);
        if (listener != null) {
            leftImageView.setOnClickListener(listener);
        }
        return this;
    }

    public TopBarView setRightImage(int res_id, View.OnClickListener listener) {
        rightImageView.setVisibility(VISIBLE);
        rightImageView.setImageResource(res_id);
        if (listener != null) {
            rightImageView.setOnClickListener(listener);
        }
        return this;
    }

    public TopBarView setTitle(int id) {
        titleTextView.setVisibility(VISIBLE);
        // An id that is not a string resource makes getString throw Resources.NotFoundException.
        titleTextView.setText(getResources().getString(id));
        return this;
    }

    public TopBarView setTitleColor(int color) {
        titleTextView.setVisibility(VISIBLE);
        titleTextView.setTextColor(color);
        return this;
    }

    /**
     * unit is a TypedValue complex unit, such as COMPLEX_UNIT_SP.
     */
    public TopBarView setTitleSize(int unit, float size) {
        titleTextView.setVisibility(VISIBLE);
        titleTextView.setTextSize(unit, size);
        return this;
    }

    public TopBarView setTopBarBackgroundColor(int color) {
        // Colours the inflated child, which covers this frame.
        layout_2.setBackgroundColor(color);
        return this;
    }
}
