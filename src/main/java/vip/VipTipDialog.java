/*
 * Shows a VIP tip dialog set to five sixths of the screen width. The cancel button just closes it,
 * and the second button calls the optional VipCallback's openVIP before closing. show and dismiss
 * do nothing when the activity is null or finishing.
 */
package vip;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import oms.mmc.liba_power.R;

public class VipTipDialog extends Dialog {
    public Activity activity;
    public VipCallback callBack;

    public VipTipDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        setContentView(R.layout.lj_xzpp_dialog_layout_vip_tip);
        setCancelable(true);
        // Back can close the dialog, but touches outside it are ignored.
        setCanceledOnTouchOutside(false);

        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Integer arithmetic, for example 1080 px wide gives (1080 * 5) / 6 = 900.
        layoutParams.width = (displayMetrics.widthPixels * 5) / 6;
        getWindow().setAttributes(layoutParams);
        TextView vTvCancel = findViewById(R.id.vTvCancel);
        vTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipTipDialog.this.dismiss();
            }
        });
        TextView last_record = findViewById(R.id.vTvLastRecord);
        last_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional and can be set at any time before the click. Without it
                // the button only closes the dialog.
                if (callBack != null) {
                    callBack.openVIP();
                }
                VipTipDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // While the activity is finishing, this call does nothing and the dialog stays as it is.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    public void setCallBack(VipCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    public interface VipCallback {
        void openVIP();
    }
}
