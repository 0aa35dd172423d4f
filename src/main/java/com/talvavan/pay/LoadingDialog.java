/*
 * Shows a loading dialog whose content view is inflated from pay_dialog_loading, with a tip text
 * view that callers can change through setLoadingTip. Each constructor passes its arguments to
 * BaseDialog and then calls initViews. Only the constructor taking dimAmount and gravity also
 * resizes the window to a share of the display.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class LoadingDialog extends BaseDialog {

    public TextView tipView;

    public LoadingDialog(Context context) {
        super(context);
        initViews();
    }

    public LoadingDialog(Activity context) {
        super(context);
        initViews();
    }

    public LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public LoadingDialog(Context context, float dimAmount, int gravity) {
        super(context, dimAmount, gravity);
        initViews();
        adjustWindowSize();
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * Every constructor runs this after its super constructor, so setCancelable(false) wins even
     * over the cancelable flag given to the three-argument constructor.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_loading, null);
        setContentView(view);
        tipView = findViewById(R.id.vPayLoadingTipTv);
        setCancelable(false);
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 70% and height 25% of the display size, truncated by the int cast: a 1080 by
        // 1920 display gives 756 by 480.
        params.width = (int) ((point.x) * 0.7f);

        params.height = (int) ((point.y) * 0.25f);
        window.setAttributes(params);
    }

    public void setLoadingTip(String text) {
        if (tipView != null) {
            tipView.setText(text);
        }
    }
}
