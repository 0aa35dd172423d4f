/*
 * View binding for layout lj_ai_item_main_report, holding its ConstraintLayout root and three
 * children: an icon and two text views. inflate builds the view and hands it to bind. bind looks
 * up each child by id and fails fast, naming the resource of the first missing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class ReportItemBinding implements ViewBinding {

    public final ImageView ivIcon;

    public final TextView tvIntro;

    public final TextView tvTitle;
    public final ConstraintLayout root;
    public ReportItemBinding(ConstraintLayout root, ImageView ivIcon, TextView tvIntro, TextView tvTitle) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvIntro = tvIntro;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }


    /**
     * Inflates with no parent, so the view starts detached.
     */
    public static ReportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself when asked, so a given parent
        // still supplies layout params. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.lj_ai_item_main_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in the order ivIcon, tvIntro, tvTitle. The first null stops the chain,
     * and its id names the error.
     */
    public static ReportItemBinding bind(View rootView) {
        // id tracks the view currently looked up, for the error message
        int id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tvIntro;
            TextView tvIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIntro != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new ReportItemBinding((ConstraintLayout) rootView, ivIcon, tvIntro, tvTitle);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
