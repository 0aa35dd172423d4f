/*
 * Wraps the dialog layout lj_ask_dialog_cate, holding its root ConstraintLayout, a RecyclerView
 * and a close image view. Both inflate methods end in bind, which looks up each child by id and
 * throws if one is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class AskDialogCateBinding  implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView cateRecyclerView;

    public final AppCompatImageView closeView;

    public AskDialogCateBinding(ConstraintLayout rootView, RecyclerView cateRecyclerView, AppCompatImageView closeView) {
        this.rootView = rootView;
        this.cateRecyclerView = cateRecyclerView;
        this.closeView = closeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AskDialogCateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AskDialogCateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand; when attachToParent is true,
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.lj_ask_dialog_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AskDialogCateBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a view is missing the break leaves
        // id naming that view for the error message.
        missingId: {
            id = R.id.cate_recycler_view;
            RecyclerView cateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cateRecyclerView == null) {
                break missingId;
            }

            id = R.id.close_view;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new AskDialogCateBinding((ConstraintLayout) rootView, cateRecyclerView,
                    closeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
