/*
 * A full-screen waiting dialog that the back key or an outside touch cannot close, showing a
 * message given at construction that setTextView can replace later.
 */
package callerel.shengpin;

import android.content.Context;
import android.widget.TextView;

import com.velviria.callerel.R;

public class WaitingDialog extends FullScreenDialog {
    public TextView textView;

    public WaitingDialog(Context context, String text) {
        super(context);
        setContentView(R.layout.cbg_layout_waiting);
        // init sizes the window after the layout is set, and the text view lookup also needs the
        // layout in place.
        init();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        textView = findViewById(R.id.shengpin_waiting_dialog_text);
        setTextView(text);
    }

    public void setTextView(String text) {
        this.textView.setText(text);
    }

}
