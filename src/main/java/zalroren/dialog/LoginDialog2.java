/*
 * Asks the user to log in, with a login button and a cancel icon whose click handlers the caller
 * provides. The message starts as a preset string resource and can be replaced later through
 * setContent.
 */
package zalroren.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;

public class LoginDialog2 extends BaseDialog {

    public ImageView cancelButton;
    public Button loginButton;
    public TextView contentText;

    public LoginDialog2(Context context) {
        super(context);
        setContentView(R.layout.zalroren_login_dialog);
        // A tap outside the window leaves the dialog open, so the button listeners decide how it
        // closes.
        setCanceledOnTouchOutside(false);
        loginButton = findViewById(R.id.dramevex_dialog_login);
        cancelButton = findViewById(R.id.dramevex_dialog_cancel);
        contentText = findViewById(R.id.dramevex_score_login_text);
        // Must come after contentText is found; placed earlier it would act on a null view.
        setContent(context.getString(R.string.qifu_gongfeng_dialog_text11));
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOnCommitListener(View.OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }

    public void setConfirmContent(String string) {
        loginButton.setText(string);
    }

    public void setContent(String string) {
        contentText.setText(string);
    }

}
