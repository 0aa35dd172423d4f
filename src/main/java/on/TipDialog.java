/*
 * Screen-sized two-button tip dialog that forwards clicks to every registered listener in the
 * order they were added. Confirm only notifies the listeners and leaves the dialog open. Cancel
 * notifies and then dismisses. Content text can be set from a string or a resource id, and an
 * empty string or a zero id leaves the current text unchanged.
 */
package on;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import oms.mmc.wishtree.R;

public class TipDialog extends ScreenSizeDialog implements View.OnClickListener {

    public interface TipListener {
        public void onConfirm();

        public void onCancel();
    }

    /**
     * Listeners are never removed, and adding the same listener twice makes it fire twice per
     * click.
     */
    public ArrayList<TipListener> listeners = new ArrayList<>();
    public TextView contentView;

    public TipDialog(Context context) {
        super(context);
        this.setContentView(R.layout.aldalor_tip_dialog);
        contentView = this.findViewById(R.id.aldalor_tipdialog_content);
        this.findViewById(R.id.aldalor_tipdialog_sure).setOnClickListener(this);
        this.findViewById(R.id.aldalor_tipdialog_cancel).setOnClickListener(this);


    }

    public void addListener(TipListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.aldalor_tipdialog_sure) {
            for (TipListener listener : listeners) {
                listener.onConfirm();
            }
        } else {
            for (TipListener listener : listeners) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    public void setContentStr(String content) {

        // A null or empty string is ignored and leaves the layout's existing text in place.
        if (contentView != null && !TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    public void setContentStr(int resId) {
        // A zero id is skipped because it is not a valid resource. A non-zero id that does not
        // exist throws from setText.
        if (contentView != null && resId != 0) {
            contentView.setText(resId);
        }
    }
}
