/*
 * Wraps the fortune-year layout, a LinearLayout root holding a TabLayout and a ViewPager2, in a
 * holder with direct references to those three views. Both inflate paths end in bind, which looks
 * up each child by id and builds the holder only when every one is found.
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

import oms.mmc.liba_bzpp.R;

public final class FortuneYearMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  public FortuneYearMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout vTl,
      @NonNull ViewPager2 vVp2) {
    this.rootView = rootView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortuneYearMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortuneYearMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view separately, so the returned root is the layout
    // itself and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_fragment_fortune_year_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortuneYearMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the last id tried, so a failed lookup breaks out and the exception
    // names that view; the root is cast to LinearLayout, so bind expects this layout's root.
    missingId: {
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

      return new FortuneYearMainBinding((LinearLayout) rootView, vTl, vVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
