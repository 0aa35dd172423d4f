/*
 * Connects one inflated layout's root and its two required children, a TabLayout and a ViewPager2,
 * through view binding. Either inflate path ends in bind, which looks up each child by id and
 * throws if one is missing.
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

public final class LoveSuggestActivityBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TabLayout vTl;

  public final ViewPager2 vVp2;

  public LoveSuggestActivityBinding(
    LinearLayout rootView,
    TabLayout vTl,
    ViewPager2 vVp2) {
    this.rootView = rootView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoveSuggestActivityBinding inflate(final LayoutInflater inflater) {
    // With no parent and no attaching, the root is created standalone.
    return inflate(inflater, null, false);
  }

  public static LoveSuggestActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, parent must be non-null for
    // the addView below.
    final View root = inflater.inflate(R.layout.lj_bzpp_activity_love_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoveSuggestActivityBinding bind(final View rootView) {
    int id;
    // Each lookup sets id before it runs, so after a break id names the first child that could not
    // be found.
    missingId: {
      id = R.id.vTl;
      final TabLayout vTl = ViewBindings.findChildViewById(rootView, id);
      if (vTl == null) {
        break missingId;
      }

      id = R.id.vVp2;
      final ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LoveSuggestActivityBinding((LinearLayout) rootView, vTl, vVp2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
