/*
 * Binds the normal title layout, a ConstraintLayout root holding one title text view. The inflate
 * overloads create the tree and pass its root to bind, which finds the title by ID and wraps it,
 * or throws naming the ID when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class NormalTitleBinding implements ViewBinding {
    public final AppCompatTextView vATvTitle;
    public final ConstraintLayout rootView;

    public NormalTitleBinding(ConstraintLayout rootView, AppCompatTextView vATvTitle) {
        this.rootView = rootView;
        this.vATvTitle = vATvTitle;
    }

    public static NormalTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps bind working on the layout root rather than on parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lj_service_binder_normal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static NormalTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static NormalTitleBinding bind(View rootView) {
        AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.vATvTitle);
        if (titleView == null) {
            int missingId = R.id.vATvTitle;
            // getResourceName gives the full package:type/name form of the ID for the error
            // message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The cast requires the layout root to be a ConstraintLayout.
            return new NormalTitleBinding((ConstraintLayout)rootView, titleView);
        }
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
