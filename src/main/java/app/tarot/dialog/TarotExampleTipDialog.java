/*
 * Shows an example-tip dialog that is 5/6 of the screen wide, with a cancel button and a right
 * button that runs the optional RightClickCallback and then closes. show and dismiss both do
 * nothing once the owning activity is null or finishing.
 */
package app.tarot.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.liba_power.R;

/**
 * 示例提示
 */
public class TarotExampleTipDialog extends Dialog {
    /**
     * Kept so show and dismiss can check whether the owning activity is finishing.
     */
    public Activity activity;


    public RightClickCallback callBack;

    public TarotExampleTipDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        setContentView(R.layout.lj_tarot_dialog_layout_example_tip);
        setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);

        WindowManager wm = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 720 px wide display gives 720 * 5 / 6 = 600 px; integer division drops any
        // remainder.
        attributes.width = displayMetrics.widthPixels * 5 / 6;
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.vTvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ((TextView) findViewById(R.id.vTvRight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. Without one, the right button only closes the dialog;
                // with one, clickRight runs before dismiss.
                if (null != getCallBack(TarotExampleTipDialog.this)) {

                    getCallBack(TarotExampleTipDialog.this).clickRight();
                }
                dismiss();
            }
        });
    }

    /**
     * The click listener reads the callback through this accessor at click time, so one set after
     * construction is still used.
     */
    public static RightClickCallback getCallBack(TarotExampleTipDialog tarotExampleTipDialog) {
        return tarotExampleTipDialog.callBack;
    }

    @Override
    public void dismiss() {
        // Ignored while the activity is null or finishing, matching the guard in show.
        if (null != activity && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (null != activity && !activity.isFinishing()) {
            super.show();
        }
    }

    public void setCallBack(RightClickCallback rightClickCallback) {

        this.callBack = rightClickCallback;
    }

    public interface RightClickCallback {
        void clickRight();
    }
}
