/*
 * Holds direct references to the order screen's views: a top bar, a linear container, a tab strip
 * and a ViewPager2, all under a ConstraintLayout root. Callers either inflate the layout, which
 * hands the new view to bind, or call bind on a view they already have. bind looks up each
 * required child by id and throws if one is absent, so an instance it builds holds no null view
 * fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;

public final class AskActivityOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BaseTopView vBaseTopView;
    public final LinearLayoutCompat vLlKeFu;
    public final TabLayout vTl;
    public final ViewPager2 vVp2;


    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent.
     */
    public static AskActivityOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    /**
     * The layout is always inflated with attachToRoot false. When z is true it is added by hand,
     * so viewGroup must be non-null in that case.
     */
    public static AskActivityOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.lj_ask_activity_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }


    /**
     * Children are checked in the order top bar, container, tabs, pager. i keeps the id of the
     * latest lookup, so the exception names the first missing view. The root is cast to
     * ConstraintLayout, which throws if the layout root has another type.
     */
    public static AskActivityOrderBinding bind(View view) {
        int i = R.id.vBaseTopView;
        BaseTopView baseTopView = (BaseTopView) ViewBindings.findChildViewById(view, i);
        if (baseTopView != null) {
            i = R.id.vLlKeFu;
            LinearLayoutCompat llKeFu = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (llKeFu != null) {
                i = R.id.vTl;
                TabLayout tl = (TabLayout) ViewBindings.findChildViewById(view, i);
                if (tl != null) {
                    i = R.id.vVp2;
                    ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                    if (vp2 != null) {
                        return new AskActivityOrderBinding((ConstraintLayout) view, baseTopView, llKeFu, tl, vp2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public AskActivityOrderBinding(ConstraintLayout constraintLayout, BaseTopView baseTopView, LinearLayoutCompat linearLayoutCompat, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.vBaseTopView = baseTopView;
        this.vLlKeFu = linearLayoutCompat;
        this.vTl = tabLayout;
        this.vVp2 = viewPager2;
    }
}
