/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding a
 * BaseTopView, a TabLayout and a ViewPager2. Both inflate overloads inflate without attaching, add
 * the view to the parent themselves when asked, then pass it to bind. bind checks the three
 * children in a fixed order. It throws with the resource name of the first one it cannot find.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;

public final class FortuneCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  public FortuneCenterBinding(@NonNull LinearLayout root, @NonNull BaseTopView vBaseTopView,
      @NonNull TabLayout vTl, @NonNull ViewPager2 vVp2) {
    this.root = root;
    this.vBaseTopView = vBaseTopView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FortuneCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortuneCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_fortune_center, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortuneCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing
    int id;
    // The lookups run in order, so if both vTl and vVp2 are missing, only vTl is reported.
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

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

      // The cast expects a LinearLayout at the layout root; any other root type throws
      // ClassCastException.
      return new FortuneCenterBinding((LinearLayout) rootView, vBaseTopView, vTl, vVp2);
    }
    // id holds the id of the failed lookup at the point the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
