/*
 * Activity base over BaseTopBarActivity that calls requestTopView(false) and requestAds(false) in
 * onCreate and owns a single LoadingDialog. That dialog is reused by every showDialog call and
 * routes cancellation to the overridable onDialogCancel hook. It also offers typed view lookup,
 * click binding and short toasts.
 */
package app.wish3;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import base.ui.BaseTopBarActivity;
import on.LoadingDialog;

public class BaseFragment extends BaseTopBarActivity {

    public LoadingDialog dialog;

    public static void setFullScreen(Activity ctivity){
    }

    public static void cancelFullScreen(Activity ctivity){
    }

    /**
     * The dialog is built only when absent, but each call reapplies the outside-touch setting and
     * replaces the cancel listener.
     */
    public LoadingDialog createDialog() {
        if (dialog == null)
            dialog = new LoadingDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                onDialogCancel(dialog);
            }
        });
        return dialog;
    }


    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    public void dismissDialog() {
        if (dialog == null)
            return;
        if (!dialog.isShowing())
            return;
        dialog.dismiss();
    }

    public <T extends View> T findView(int id) {
        try {
            return (T) findViewById(id);
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

    public <T extends View> T findViewAndBindClick(int id, View.OnClickListener listener) {
        try {
            // With a null listener the view keeps its existing click handling; it is returned
            // either way.
            T btn = findViewById(id);
            if (listener != null)
                btn.setOnClickListener(listener);
            return btn;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }


    public void onDialogCancel(DialogInterface dialog) {

    }

    public void showDialog() {
        // Defaults to a dialog the user can cancel.
        showDialog(true);
    }

    public void showDialog(boolean isCancelable) {
        // Builds the dialog if onCreate has not yet done so, then passes isCancelable to
        // setWtCancelable before showing it.
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.setWtCancelable(isCancelable);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        requestAds(false);
        setFullScreen(getActivity());
        // Built here so that showDialog and dismissDialog normally find the dialog ready.
        dialog = createDialog();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }
}
