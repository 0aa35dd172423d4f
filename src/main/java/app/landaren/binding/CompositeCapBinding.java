/*
 * Holds a LinearLayout root together with its TabLayout and ViewPager2 children. inflate builds
 * the composite cap fragment layout and hands the root to bind. bind finds both children by id and
 * throws a NullPointerException naming the first child it cannot find.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.liba_bzpp.R;

public final class CompositeCapBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout vTl;
    public final ViewPager2 vVp2;

    public CompositeCapBinding(LinearLayout rootView, TabLayout vTl, ViewPager2 vVp2) {
        this.rootView = rootView;
        this.vTl = vTl;
        this.vVp2 = vVp2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks for the pager only after the tab strip is found. The root itself is cast to
     * LinearLayout, so any other root type throws ClassCastException.
     */
    public static CompositeCapBinding bind(View view) {
        int id = R.id.vTl;
        TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.vVp2;
            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                return new CompositeCapBinding((LinearLayout)view, tabLayout, viewPager);
            }
        }
        // id still holds the last id looked up. The message names the tab strip if it was absent,
        // and otherwise the pager.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CompositeCapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout's own root. With attachToRoot true
        // the inflater would return parent instead.
        View root = inflater.inflate(R.layout.lj_bzpp_fragment_composite_cap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return CompositeCapBinding.bind(root);
    }

    public static CompositeCapBinding inflate(LayoutInflater inflater) {
        // A null parent with false skips attaching entirely.
        return CompositeCapBinding.inflate(inflater, null, false);
    }
}
