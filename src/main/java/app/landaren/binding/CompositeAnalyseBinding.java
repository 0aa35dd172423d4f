/*
 * View binding for the lj_bzpp_fragment_composite_analyse layout, holding its LinearLayout root, a
 * TabLayout and a ViewPager2. Both inflate overloads inflate without attaching and then call bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.liba_bzpp.R;

public final class CompositeAnalyseBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout vTl;

  public final ViewPager2 vVp2;

  public CompositeAnalyseBinding(LinearLayout rootView, TabLayout vTl,
      ViewPager2 vVp2) {
    this.rootView = rootView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompositeAnalyseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompositeAnalyseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false so that it returns the inflated root
    // rather than the parent. Attaching is done by the addView call below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.lj_bzpp_fragment_composite_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompositeAnalyseBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after the labelled break it still holds the id that
      // failed, and its resource name goes into the exception message.
      id = R.id.vTl;
      TabLayout vTl = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTl == null) {
        break missingId;
      }

      id = R.id.vVp2;
      ViewPager2 vVp2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is any other type fails here with
      // a ClassCastException.
      return new CompositeAnalyseBinding((LinearLayout) rootView, vTl, vVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
