/*
 * Shows a tip dialog that is 5/6 of the screen wide, with a cancel button and a button that runs
 * the optional LastRecordCallback before closing. show and dismiss both do nothing once the owning
 * activity is null or finishing.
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
 * 七天提示，可查看上次记录
 */
public class SevenDayTipDialog extends Dialog {
    /**
     * Kept so show and dismiss can check whether the owning activity is finishing.
     */
    public Activity activity;


    public LastRecordCallback callBack;

    public SevenDayTipDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        setContentView(R.layout.lj_tarot_dialog_layout_seven_day_tip);
        setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);

        WindowManager wm = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: a 1080 px wide display gives 1080 * 5 / 6 = 900 px; integer division drops any
        // remainder.
        attributes.width = displayMetrics.widthPixels * 5 / 6;
        getWindow().setAttributes(attributes);

        ((TextView) findViewById(R.id.vTvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ((TextView) findViewById(R.id.vTvLastRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. Without one, the button only closes the dialog; with
                // one, it runs before dismiss.
                if (null != getCallBack(SevenDayTipDialog.this)) {

                    getCallBack(SevenDayTipDialog.this).goSeeLastRecord();
                }
                dismiss();
            }
        });
    }

    /**
     * The click listener reads the callback through this accessor at click time, so a callback set
     * after construction is still used.
     */
    public static LastRecordCallback getCallBack(SevenDayTipDialog sevenDayTipDialog) {
        return sevenDayTipDialog.callBack;
    }

    @Override
    public void dismiss() {
        // Ignored while the activity is null or finishing, the same condition that guards show.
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

    public void setCallBack(LastRecordCallback rightClickCallback) {

        this.callBack = rightClickCallback;
    }

    public interface LastRecordCallback {
        void goSeeLastRecord();
    }
}
