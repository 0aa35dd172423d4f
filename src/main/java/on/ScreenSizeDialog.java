/*
 * Dialog base that applies a default theme, or a given one, and sizes its window to the display's
 * pixel width and height from DisplayMetrics. It does this in the constructor, before subclasses
 * set their content. initAnim is public and non-final, so an override changes the sizing for every
 * subclass.
 */
package on;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import oms.mmc.wishtree.R;

public class ScreenSizeDialog extends Dialog {

    public ScreenSizeDialog(Context context) {
        super(context, R.style.AldaLorBasedialog);
        initAnim();
    }

    public ScreenSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initAnim();
    }

    public void initAnim() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = height;
        layoutParams.width = width;
        getWindow().setAttributes(layoutParams);
    }

}
