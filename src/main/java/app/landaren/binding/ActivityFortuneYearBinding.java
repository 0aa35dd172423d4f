/*
 * Wraps the lj_bzpp_activity_fortune_year layout by inflating it, finding its top bar and frame
 * container by id, and keeping all three views in final fields so callers skip repeated lookups.
 * Both inflate overloads end in bind, which also works on a view that is already inflated.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFortuneYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public ActivityFortuneYearBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopView vBaseTopView, @NonNull FrameLayout vFlParent) {
    this.rootView = rootView;
    this.vBaseTopView = vBaseTopView;
    this.vFlParent = vFlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFortuneYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFortuneYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root can be bound before it joins the parent. The
    // attach below is done by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_fortune_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFortuneYearBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. If a search returns null, the break leaves id
    // naming the first missing view, and the exception message uses it.
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vFlParent;
      FrameLayout vFlParent = ViewBindings.findChildViewById(rootView, id);
      if (vFlParent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws.
      return new ActivityFortuneYearBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
