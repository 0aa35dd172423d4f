/*
 * Holds typed references to the root LinearLayout of the rookie_activity_fortune_year_main layout
 * and to its BaseTopView, TabLayout and ViewPager2. Inflation detaches the new root, attaches it
 * by hand when asked, then calls bind. bind looks up the three children in order and stops at the
 * first one missing.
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

/**
 * Provides access to the views in the layout
 * {@code rookie_activity_fortune_year_main}.
 */
public final class YearMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  public YearMainBinding(@NonNull LinearLayout rootView, @NonNull BaseTopView topTitleView,
      @NonNull TabLayout vTl, @NonNull ViewPager2 vVp2) {
    this.rootView = rootView;
    this.topTitleView = topTitleView;
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned root as the layout's own view. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rookie_activity_fortune_year_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first absent view; for
    // example, it names vTl when top_title_view is found but vTl is not.
    missingId: {
      id = R.id.top_title_view;
      BaseTopView topTitleView = (BaseTopView) ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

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

      // Requires the root to be a LinearLayout, or the cast fails.
      return new YearMainBinding((LinearLayout) rootView, topTitleView, vTl, vVp2);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
