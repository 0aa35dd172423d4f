/*
 * Binds the second custom tab layout, a FrameLayout root holding one title text view. inflate
 * creates the tree and hands its root to bind, which finds the title by ID and wraps it, or throws
 * a NullPointerException naming the ID when it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class TabCustom2Binding implements ViewBinding {
    public final AppCompatTextView tabTitleView;
    public final FrameLayout rootView;

    public TabCustom2Binding(FrameLayout rootView, AppCompatTextView tabTitleView) {
        this.rootView = rootView;
        this.tabTitleView = tabTitleView;
    }

    public static TabCustom2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps bind working on the layout root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.service_layout_tab_custom2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static TabCustom2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TabCustom2Binding bind(View rootView) {
        AppCompatTextView tabTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tab_title_view);
        if (tabTitle == null) {
            int missingId = R.id.tab_title_view;
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // The root must be a FrameLayout, unlike the ConstraintLayout root of the other tab
            // layout.
            return new TabCustom2Binding((FrameLayout)rootView, tabTitle);
        }
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
