/*
 * Wraps the composite-haul fragment layout as a plain view binding, without data-binding
 * variables. inflate builds the view tree, optionally adds it to a parent, and hands it to bind.
 * bind looks up the tab layout and the ViewPager2 by ID and throws if either one is absent. The
 * result exposes the LinearLayout root and both children as final fields.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_bzpp.R;

public final class CompositeHaulBinding implements ViewBinding {
    public final LinearLayout root;

    public final TabLayout vTl;

    public final ViewPager2 vVp2;

    public CompositeHaulBinding(LinearLayout root, TabLayout vTl, ViewPager2 vVp2
    ) {
        this.root = root;
        this.vTl = vTl;
        this.vVp2 = vVp2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static CompositeHaulBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompositeHaulBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand below, so the parent
        // still supplies layout params; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.lj_bzpp_fragment_composite_haul, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompositeHaulBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed. For example, if vTl is found but vVp2 is not, the exception names vVp2.
        missingId:
        {
            id = R.id.vTl;
            TabLayout vTl = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (vTl == null) {
                break missingId;
            }

            id = R.id.vVp2;
            ViewPager2 vVp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vVp2 == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout requires the layout's root element to be a
            // LinearLayout.
            return new CompositeHaulBinding((LinearLayout) rootView, vTl, vVp2
            );
        }
        // Turns the failing numeric ID back into its resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
