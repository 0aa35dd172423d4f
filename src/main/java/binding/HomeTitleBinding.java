/*
 * Binds the home title layout, whose ConstraintLayout root holds a title text, a description text
 * and two plain views. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up each required child by ID. It then either wraps all four in a new instance or throws
 * for a missing one. Callers read the public fields or call getRoot.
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

public final class HomeTitleBinding implements ViewBinding {
    public final View layoutHomeTitleBottomLineView;
    public final AppCompatTextView layoutHomeTitleDescView;
    public final View layoutHomeTitleLineView;
    public final AppCompatTextView layoutHomeTitleTitleView;
    public final ConstraintLayout rootView;

    public HomeTitleBinding(ConstraintLayout rootView, View layoutHomeTitleBottomLineView, AppCompatTextView layoutHomeTitleDescView, View layoutHomeTitleLineView, AppCompatTextView layoutHomeTitleTitleView) {
        this.rootView = rootView;
        this.layoutHomeTitleBottomLineView = layoutHomeTitleBottomLineView;
        this.layoutHomeTitleDescView = layoutHomeTitleDescView;
        this.layoutHomeTitleLineView = layoutHomeTitleLineView;
        this.layoutHomeTitleTitleView = layoutHomeTitleTitleView;
    }

    public static HomeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards makes bind receive the
        // layout root itself, because inflate returns the parent instead when it attaches.
        View root = inflater.inflate(R.layout.service_layout_home_title1, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    public static HomeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static HomeTitleBinding bind(View rootView) {
        // Children are checked in the order bottom line, description, line, title. The first one
        // absent sets missingId, so only that ID is reported even if several are missing.
        View bottomLineView = ViewBindings.findChildViewById(rootView, R.id.layout_home_title_bottom_line_view);
        int missingId;
        if (bottomLineView != null) {
            AppCompatTextView descView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.layout_home_title_desc_view);
            if (descView != null) {
                View lineView = ViewBindings.findChildViewById(rootView, R.id.layout_home_title_line_view);
                if (lineView != null) {
                    AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.layout_home_title_title_view);
                    if (titleView != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        return new HomeTitleBinding((ConstraintLayout)rootView, bottomLineView, descView, lineView, titleView);
                    }

                    missingId = R.id.layout_home_title_title_view;
                } else {
                    missingId = R.id.layout_home_title_line_view;
                }
            } else {
                missingId = R.id.layout_home_title_desc_view;
            }
        } else {
            missingId = R.id.layout_home_title_bottom_line_view;
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
