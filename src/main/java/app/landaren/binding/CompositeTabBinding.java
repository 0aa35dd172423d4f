/*
 * Binds the lj_bzpp_fragment_composite_bz layout, a LinearLayout root holding a TabLayout and a
 * ViewPager2, without any data-binding variables. inflate creates the views unattached and
 * attaches them itself when asked, then hands the root to bind. bind looks up each required child
 * by id and throws, naming the first one that is absent.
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

public final class CompositeTabBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TabLayout vTl;
    public final ViewPager2 vVp2;

    public CompositeTabBinding(LinearLayout rootLayout, TabLayout vTl,
                               ViewPager2 vVp2) {
        this.rootLayout = rootLayout;
        this.vTl = vTl;
        this.vVp2 = vVp2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static CompositeTabBinding inflate(LayoutInflater inflater) {
        // Null parent and false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static CompositeTabBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind receives the layout's own root rather than the
        // parent. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.lj_bzpp_fragment_composite_bz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompositeTabBinding bind(View rootView) {

        int id;
        // A break out of this labelled block leaves id holding the missing view's id for the error
        // below.
        missingId:
        {
            id = R.id.vTl;
            TabLayout vTl = ViewBindings.findChildViewById(rootView, id);
            if (vTl == null) {
                break missingId;
            }

            id = R.id.vVp2;
            ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
            if (vVp2 == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a LinearLayout.
            return new CompositeTabBinding((LinearLayout) rootView, vTl, vVp2);
        }
        // getResourceName yields the full resource name, so the message identifies exactly which
        // child was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
