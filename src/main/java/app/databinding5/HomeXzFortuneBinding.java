/*
 * View binding for the lj_core_fragment_home_xz_fortune layout, pairing its ConstraintLayout root
 * with a tab strip and a ViewPager2. Inflation goes through bind, which looks up both children by
 * id and throws if either is absent, so every instance holds non-null references.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeXzFortuneBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPagerView;

    public HomeXzFortuneBinding(ConstraintLayout rootView, TabLayout tabLayout,
        ViewPager2 viewPagerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPagerView = viewPagerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeXzFortuneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeXzFortuneBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that the root gets layout params from
        // it. Attaching is done by hand below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.lj_core_fragment_home_xz_fortune, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeXzFortuneBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id naming the view that was not
        // found, and the message below can report it by resource name.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager_view;
            ViewPager2 viewPagerView = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerView == null) {
                break missingId;
            }

            // Fails with ClassCastException if the given root is not a ConstraintLayout.
            return new HomeXzFortuneBinding((ConstraintLayout) rootView, tabLayout, viewPagerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
