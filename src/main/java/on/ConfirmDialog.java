/*
 * Two-button confirmation dialog built on MMCAlertDialog. The constructor inflates a fixed layout,
 * makes the dialog non-cancelable, narrows the window to screen width minus a margin, and wires
 * both buttons. A render call then sets the title text, optionally the button labels, and the
 * listener. A click dismisses first and then calls the matching listener method if a listener is
 * set.
 */
package on;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.util.AppUtil;
import oms.mmc.widget.MMCAlertDialog;
import oms.mmc.wishtree.R;
import com.velviria.talvavan.login.base.BaseLoginDialogFragment;

public class ConfirmDialog extends MMCAlertDialog {
    public TextView titleView;
    public Button okButton;
    public Button cancelButton;

    public interface ConfirmListener {
        public void onClickOk();

        public void onClickCancel();
    }

    /**
     * No-op listener for callers that need neither callback or want to override only one.
     */
    public static class EmptyConfirmListener implements ConfirmListener {

        @Override
        public void onClickOk() {
        }

        @Override
        public void onClickCancel() {
        }
    }

    /**
     * Null until a render call sets it. Button clicks still dismiss when it is null.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }


    public ConfirmDialog(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        this.setContent(R.layout.wishingtree_dialog_no_message);
        this.titleView = this.findViewById(R.id.title);
        this.okButton = this.findViewById(R.id.btn_ok);
        this.cancelButton = this.findViewById(R.id.btn_cancel);

        // With cancelable false, only the two buttons can close the dialog. Back and outside taps
        // do nothing.
        this.setCancelable(false);

        float minus = AppUtil.dipTopx(getContext(), 29);
        float screenWidth = BaseLoginDialogFragment.getScreenWidth(getContext());
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Width is the screen width minus whatever AppUtil.dipTopx returns for 29. For example, a
        // 1080-pixel screen and a return value of 87 give a window width of 993.
        attr.width = (int) (screenWidth - minus);
        getWindow().setAttributes(attr);

        getWindow().setWindowAnimations(R.style.WtDialogAnimation);

        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getListener(ConfirmDialog.this) != null) {
                    getListener(ConfirmDialog.this).onClickOk();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getListener(ConfirmDialog.this) != null) {
                    getListener(ConfirmDialog.this).onClickCancel();
                }
            }
        });
    }

    /**
     * getString throws Resources.NotFoundException if textId is not a string resource. Only this
     * overload returns the dialog for chaining.
     */
    public ConfirmDialog render(int textId, ConfirmListener listener) {
        this.listener = listener;
        this.titleView.setText(getContext().getResources().getString(textId));

        return this;
    }

    public void render(String text, ConfirmListener listener) {
        this.listener = listener;
        this.titleView.setText(text);
    }

    /**
     * Replaces the button labels as well as the title. The other render overloads keep the
     * layout's labels.
     */
    public void render(String text, String okButtonText, String cancelText,
                       ConfirmListener listener) {
        this.listener = listener;
        this.titleView.setText(text);
        this.okButton.setText(okButtonText);
        this.cancelButton.setText(cancelText);
    }

    /**
     * Static accessor used by the click handlers to read the current listener at click time, so a
     * later render call changes which listener is invoked.
     */
    public static ConfirmListener getListener(ConfirmDialog dialog) {
        return dialog.listener;
    }
}
