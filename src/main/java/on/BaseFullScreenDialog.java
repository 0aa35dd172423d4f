/*
 * Base for full-screen dialogs. The constructor inflates the subclass layout, stretches the window
 * to match its parent, applies an animation, and then calls onViewCreated. Subclasses supply
 * getLayoutId and onCloseAction. onCloseAction runs only on the back key, not when the dialog is
 * cancelled by touching outside.
 */
package on;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import oms.mmc.wishtree.R;

public abstract class BaseFullScreenDialog extends Dialog {

    public View rootView;


    public View getRootLayout() {
        return rootView;
    }

    public final void setFullScreen() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
    }

    public BaseFullScreenDialog(Context context) {
        super(context, R.style.wish_tree_explain_dialog_style);
        // getLayoutId and onViewCreated are called from this superclass constructor, before
        // subclass field initialisers run, so overrides must not rely on subclass fields.
        initView();

        onViewCreated();
    }


    public final void initView() {
        // Inflating with a null parent means the layout root's own layout params are dropped. The
        // full size comes from setFullScreen instead.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(rootView);
        setFullScreen();
        setWindowAnimation();
        // A touch outside cancels and dismisses directly, bypassing onCloseAction.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // The back key down event closes the dialog, and onCloseAction runs
                // before dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onCloseAction();
                    dismiss();
                    return true;
                }

                // Every other key, and the back key's ACTION_UP, is left to default handling.
                return false;
            }
        });
    }


    public void onViewCreated() {
    }


    public final void setWindowAnimation(){
        Window window = getWindow();
        window.setWindowAnimations(R.style.wish_tree_guide_dialog_animation_style);
    }


    public abstract int getLayoutId();

    public abstract void onCloseAction();
}
