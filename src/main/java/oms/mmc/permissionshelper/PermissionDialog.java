/*
 * A modal dialog with a message and OK and cancel buttons that forward clicks to a ClickListener
 * set through setListener. initView inflates the layout, wires both buttons, sizes the window, and
 * turns off dismissal by the back key and by touching outside. The buttons themselves do not
 * dismiss the dialog; they only call the listener.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class PermissionDialog extends Dialog {
    public View dialogView;
    public ClickListener listener;
    public PermissionDialog(Context context) {
        super(context);
        initView(context);
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public final void initView(final Context context) {
        dialogView = View.inflate(context, R.layout.permission_dialog_layout, null);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setListener is called do nothing.
                if (listener != null) {
                    listener.okClick();
                }
            }
        });
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelClick();
                }
            }
        });
        setContentView(dialogView);
        // The context must be an Activity, or this cast throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = PermissionDialog.this.getWindow().getAttributes();
        // The width is the display width minus 30 pixels, e.g. 1050 on a 1080-pixel display.
        lp.width = display.getWidth() - 30; // 设置宽度
        PermissionDialog.this.getWindow().setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence content) {
        TextView view = dialogView.findViewById(R.id.content);
        view.setText(content);
    }

    public void setText(String content) {
        TextView view = dialogView.findViewById(R.id.content);
        view.setText(content);
    }

    public interface ClickListener {
        void okClick();
        void cancelClick();
    }
}
