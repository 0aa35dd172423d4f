/*
 * Footer for a paged list that shows one of four load states: waiting, loading, failed or
 * finished.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class FooterView extends RelativeLayout {

    public ViewGroup loadMoreLoadWaitView;
    public ViewGroup loadMoreLoadingView;
    public ViewGroup loadFailView;
    public ViewGroup loadEndView;

    /**
     * Inflates pay_footer_view into this layout and keeps its four state groups; each constructor
     * calls it, so the fields are set before changeVisible.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pay_footer_view, this);

        loadMoreLoadWaitView = this.findViewById(R.id.load_more_load_wait_view);
        loadMoreLoadingView = this.findViewById(R.id.load_more_loading_view);
        loadFailView = this.findViewById(R.id.load_more_load_fail_view);
        loadEndView = this.findViewById(R.id.load_more_load_end_view);
    }

    public FooterView(Context context) {
        super(context);
        initViews();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    // type: 5 = wait, 1 = loading, 2 = fail, 3 = end
    public void changeVisible(int type) {
        // Shows the footer itself, then exactly one child for codes 5, 1, 2 or 3; any other code
        // hides all four while the footer stays visible.
        setVisibility(View.VISIBLE);
        loadMoreLoadWaitView.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        loadMoreLoadingView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        loadFailView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        loadEndView.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
    }
}
