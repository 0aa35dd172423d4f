/*
 * Sizes a dialog's window to the full display and gives it a custom window animation. A caller can
 * redirect the back key through a listener or disable it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;

public class FullScreenDialog extends BaseDialog {

    private OnBackListener mBackListener;
    private boolean mCanBack = true;

    public FullScreenDialog(Context context) {
        super(context);
    }

    public FullScreenDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setCanback(boolean canBack) {
        mCanBack = canBack;
    }

    /**
     * Copies the display's pixel width and height into the window attributes. setAttributes is
     * applied after the edits so the window picks up the new size.
     */
    @Override
    public void initAnim() {
        DisplayMetrics localDisplayMetrics = this.getContext().getResources().getDisplayMetrics();
        int height = localDisplayMetrics.heightPixels;
        int width = localDisplayMetrics.widthPixels;
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.height = height;
        localLayoutParams.width = width;
        Window localWindow = getWindow();
        localWindow.setWindowAnimations(R.style.qifuDialogWindowAnim);
        localWindow.setAttributes(localLayoutParams);
    }

    @Override
    public void onBackPressed() {
        // A set listener always takes over: the dialog stays open unless the listener dismisses
        // it. mCanBack is checked only when no listener is set, and false then ignores the key.
        if (mBackListener != null) {
            mBackListener.onBack();
            return;
        } else if (mCanBack) {
            super.onBackPressed();
        }
    }

    public void setHandler(OnBackListener listener) {
        mBackListener = listener;
    }

    /**
     * 返回键点击监听器
     */
    public static interface OnBackListener {
        public void onBack();
    }
}
