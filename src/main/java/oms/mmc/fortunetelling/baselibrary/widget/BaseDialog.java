/*
 * Base for dialogs that fill the screen: both constructors apply a theme and then call initAnim,
 * and show logs failures instead of throwing. It also wraps string lookup and short toasts on the
 * dialog's context.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.util.LogUtil;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.DrameVexBasedialog);
        initAnim();
    }

    /**
     * 字符串格式化封装
     */
    public String formatString(int id, Object... args) {
        return getContext().getString(id, args);
    }

    public String getStringById(int id) {
        return getContext().getString(id);
    }

    /**
     * Toast提示一下
     */
    public void showToast(int stringId) {
        Toast.makeText(getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    public void initAnim(){
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        Window m = getWindow();
        m.setWindowAnimations(R.style.dialogWindowAnim);
        // The width and height changes take effect when the attributes are passed back to the
        // window.
        m.setAttributes(wmlp);
    }


    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initAnim();
    }

    @Override
    public void show() {
        try {
            // Any exception from Dialog.show is printed and logged under LJMS, never rethrown.
            super.show();

        } catch (Exception e) {
            e.printStackTrace();
            if(e.getLocalizedMessage() != null){
                LogUtil.e("LJMS", e.getLocalizedMessage());
            }
        }
    }

}
