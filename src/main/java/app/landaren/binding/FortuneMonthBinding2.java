/*
 * Binds the views of layout rookie_activity_fortune_month by plain id lookup, with no data-binding
 * variables. Both inflate overloads inflate without attaching and hand the root to bind. bind
 * finds the four required children and fails at once with the name of the first missing one.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;

public final class FortuneMonthBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bannerView;

  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  public FortuneMonthBinding2(@NonNull LinearLayout rootView, @NonNull ImageView bannerView,
      @NonNull BaseTopView topTitleView, @NonNull TabLayout vTl, @NonNull ViewPager2 vVp2) {
    this.rootView = rootView;
    this.bannerView = bannerView;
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
  public static FortuneMonthBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortuneMonthBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true, so parent only lends
    // layout parameters here. Attaching is done by addView below, which dereferences parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rookie_activity_fortune_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortuneMonthBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a failed search breaks out with id still
    // holding that value. Example: banner_view is found but top_title_view is absent, so id stays
    // R.id.top_title_view and the exception names that resource.
    missingId: {
      id = R.id.banner_view;
      ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      BaseTopView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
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

      // The cast needs the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FortuneMonthBinding2((LinearLayout) rootView, bannerView, topTitleView, vTl, vVp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
