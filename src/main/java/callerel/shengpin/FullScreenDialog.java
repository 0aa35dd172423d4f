/*
 * A dialog whose init method stretches its window to the screen's full pixel width and height and
 * centres it. Without a theme argument, it uses the shengpin declaration dialog style.
 */
package callerel.shengpin;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.velviria.callerel.R;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        this(context, R.style.shengpin_declaration_dialog);
    }

    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    public void init() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        // Only height, width and gravity are overridden on the window's current attributes, so
        // everything else set by the theme is kept.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = screenHeight;
        params.width = screenWidth;
        params.gravity = Gravity.CENTER;

        getWindow().setAttributes(params);
    }
}
