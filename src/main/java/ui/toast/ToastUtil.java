package ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Lazily created without synchronization, so concurrent first calls may build two instances.
     */
    public static ToastUtil instance;
    public Toast toast;

    public static ToastUtil getTipUtil() {
        if (null == instance) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void showMsg(Context context, String msg) {
        // One Toast is reused so repeated messages replace the visible text instead of queuing;
        // its duration is fixed by whichever method created it first, so a later
        // showMsgLong may still show briefly.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    public void showMsgLong(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * msg is a string resource id, not a number to display.
     */
    public void showMsg(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    public void showMsgLong(Context context, int msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        toast.setText(msg);
        toast.show();
    }

}
