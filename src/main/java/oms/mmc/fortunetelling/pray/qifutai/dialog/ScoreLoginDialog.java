/*
 * Login prompt with a content text, a confirm button and a cancel image. All three are bound in
 * the constructor, so every setter works right after construction, before show().
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;

public class ScoreLoginDialog extends BaseDialog {

    private ImageView cancelButton;
    private TextView contentText;
    private Button confirmButton;

    public ScoreLoginDialog(Context context) {
        super(context);

        setContentView(R.layout.qifutai_score_login_dialog);
        // Touches outside the dialog do not close it, so closing depends on the listeners the
        // caller attaches.
        setCanceledOnTouchOutside(false);

        confirmButton = findViewById(R.id.dramevex_dialog_login);
        cancelButton = findViewById(R.id.dramevex_dialog_cancel);
        contentText= findViewById(R.id.dramevex_score_login_text);

        setContent(context.getString(R.string.qifu_gongfeng_dialog_text11));
    }

    public void setConfirmContent(String content) {
        confirmButton.setText(content);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setOnCommitListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Sets a click listener on the cancel image. This is an overload that leaves Dialog's own
     * cancel callback alone, and nothing here gives the cancel image an action without it.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
