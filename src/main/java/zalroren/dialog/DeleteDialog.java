/*
 * Shows a confirm-or-cancel prompt whose message and confirm label the caller sets, and whose two
 * buttons run the listeners the caller passes in.
 */
package zalroren.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.dramevex.plug.R;

public class DeleteDialog extends BaseDialog {

    public ImageView cancelButton;
    public Button confirmButton;
    public TextView contentText;

    public DeleteDialog(Context context) {
        super(context);
        setContentView(R.layout.zalroren_delete_dialog);
        // A tap outside the window leaves the dialog open, so the cancel listener is the usual way
        // to close it.
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.dramevex_dialog_confirm);
        cancelButton = findViewById(R.id.dramevex_dialog_cancel);
        contentText = findViewById(R.id.dramevex_dialog_content);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setOnCommitListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Only changes the label; what confirming does comes from the listener given to
     * setOnCommitListener.
     */
    public void setConfirmContent(String string) {
        confirmButton.setText(string);
    }

    public void setContent(String string) {
        contentText.setText(string);
    }

}
