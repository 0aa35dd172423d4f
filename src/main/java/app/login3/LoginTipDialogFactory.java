/*
 * Builds, but does not show, an AlertDialog that asks the user to log in. The positive button
 * dismisses the dialog and hands the activity to the login host registered in MsgHandler, doing
 * nothing more if none is registered. The negative button only dismisses. Title, message and
 * button texts come from string resources.
 */
package app.login3;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.login.LoginHost;
import app.login.MsgHandler;

import com.velviria.talvavan.login.R;

public class LoginTipDialogFactory {

    /**
     * 提示登录的Dialog
     */
    public AlertDialog tipDialog(final Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.talvavan_login_login_tip_title);
        builder.setMessage(R.string.talvavan_login_login_tip_content);
        builder.setPositiveButton(R.string.talvavan_login_login_tip_lnow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                LoginHost msgClick = MsgHandler.getMsgHandler().getMsgClick();
                // No login host may be registered; the dialog still closes, but no login screen
                // opens.
                if (msgClick != null) {
                    msgClick.goLogin(activity);
                }
            }
        });
        builder.setNegativeButton(R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Callers must call show() on the returned dialog themselves.
        return builder.create();
    }

}
