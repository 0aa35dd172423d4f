/*
 * A Dialog that defaults to a fixed style resource. Through init, it sizes its window to the
 * screen's full pixel size and centers it; subclasses can override init to choose another size.
 */
package app.lamp3;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import oms.mmc.liba_md.R;

public class CenterDialog extends Dialog {


    public CenterDialog(Context context) {
        this(context, R.style.qifu_declaration_dialog);
    }

    public CenterDialog(Context context, int theme) {
        super(context, theme);
    }

    public void init() {
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // Width and height come straight from display metrics, so on a 1080×2340 screen the window
        // is 1080×2340. The edited attributes apply only once they are passed back through
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }
}
