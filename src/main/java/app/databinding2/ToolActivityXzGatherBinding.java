/*
 * Binds the lj_tool_activity_xz_gather layout, whose root ConstraintLayout is exposed twice, as
 * rootView and as vClParent, next to a BaseTopView, a TabLayout and a ViewPager2. inflate builds
 * the tree and passes the root to bind, which looks up the three children by id. bind throws a
 * NullPointerException naming the first id not found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;

public final class ToolActivityXzGatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Same object as rootView, since bind passes the root for both parameters. Changes made through
   * either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout vClParent;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vVp2Set;

  public ToolActivityXzGatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTopView vBaseTopView, @NonNull ConstraintLayout vClParent,
      @NonNull TabLayout vTabLayout, @NonNull ViewPager2 vVp2Set) {
    this.rootView = rootView;
    this.vBaseTopView = vBaseTopView;
    this.vClParent = vClParent;
    this.vTabLayout = vTabLayout;
    this.vVp2Set = vVp2Set;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityXzGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityXzGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. Manual attachment
    // follows and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_tool_activity_xz_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityXzGatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If it fails, the missing-id error is raised before the root is ever
      // cast.
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      // The root layout itself serves as vClParent
      ConstraintLayout vClParent = (ConstraintLayout) rootView;

      id = R.id.vTabLayout;
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.vVp2Set;
      ViewPager2 vVp2Set = ViewBindings.findChildViewById(rootView, id);
      if (vVp2Set == null) {
        break missingId;
      }

      // vClParent fills both the rootView and vClParent parameters. Its cast ran between the first
      // and second lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, unless vBaseTopView was already missing.
      return new ToolActivityXzGatherBinding(vClParent, vBaseTopView, vClParent,
          vTabLayout, vVp2Set);
    }
    // Runs only after a break. id still holds the lookup that failed, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
