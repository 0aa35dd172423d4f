/*
 * Plain view binding for the teacher_item_package_list_tab layout: a constraint-layout root with a
 * dot image and a tab text view. inflate always inflates without attaching and then adds the root
 * itself when asked. bind looks up both children by id and throws if either is missing.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.lib_im.R;

public final class TabItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView ivDot;

    public final AppCompatTextView tvTab;

    public TabItemBinding(ConstraintLayout root, AppCompatImageView ivDot, AppCompatTextView tvTab) {
        this.root = root;
        this.ivDot = ivDot;
        this.tvTab = tvTab;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root rather than the
        // parent. Without that, bind would search the wrong view.
        View root = inflater.inflate(R.layout.teacher_item_package_list_tab, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }

        return bind(root);
    }

    public static TabItemBinding bind(View rootView) {
        // id always holds the id being looked up, so the error names the first child that is
        // missing.
        int id = R.id.ivDot;
        AppCompatImageView ivDot = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (ivDot != null) {
            id = R.id.tv_tab;
            AppCompatTextView tvTab = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTab != null) {
                // The cast assumes the layout's root is a ConstraintLayout.
                return new TabItemBinding((ConstraintLayout)rootView, ivDot, tvTab);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
