/*
 * Binds the first custom tab layout, a ConstraintLayout root holding a check image and a title
 * text. inflate creates the tree and passes its root to bind, which looks up both children by ID
 * and wraps them, or throws for the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class TabCustomBinding implements ViewBinding {
    public final AppCompatImageView checkImgView;
    public final AppCompatTextView tabTitleView;
    public final ConstraintLayout rootView;

    public TabCustomBinding(ConstraintLayout rootView, AppCompatImageView checkImgView, AppCompatTextView tabTitleView) {
        this.rootView = rootView;
        this.checkImgView = checkImgView;
        this.tabTitleView = tabTitleView;
    }

    public static TabCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps bind on the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.service_layout_tab_custom1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static TabCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TabCustomBinding bind(View rootView) {
        int missingId;
        // The image is checked before the title, so if both are absent the error names only the
        // image ID.
        AppCompatImageView checkImg = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.check_img_view);
        if (checkImg != null) {
            AppCompatTextView tabTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tab_title_view);
            if (tabTitle != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new TabCustomBinding((ConstraintLayout)rootView, checkImg, tabTitle);
            }

            missingId = R.id.tab_title_view;
        } else {
            missingId = R.id.check_img_view;
        }

        // getResourceName turns the missing ID into its package:type/name string for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
