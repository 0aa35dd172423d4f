/*
 * View binding for R.layout.lj_tool_activity_relax that resolves a tab container, a top bar, a tab
 * layout and a ViewPager2 by id and exposes them as final fields. inflate always inflates
 * detached, adds the root to the parent itself and then calls bind. bind looks up each id in order
 * and, on the first missing one, throws with that id's resource name. The root view serves as both
 * root and vClParent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;

public final class ToolRelaxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat tabParentLayout;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ConstraintLayout vClParent;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vVp2Set;

  public ToolRelaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat tabParentLayout, @NonNull BaseTopView vBaseTopView,
      @NonNull ConstraintLayout vClParent, @NonNull TabLayout vTabLayout,
      @NonNull ViewPager2 vVp2Set) {
    this.root = rootView;
    this.tabParentLayout = tabParentLayout;
    this.vBaseTopView = vBaseTopView;
    this.vClParent = vClParent;
    this.vTabLayout = vTabLayout;
    this.vVp2Set = vVp2Set;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.lj_tool_activity_relax, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolRelaxBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below.
    missingId: {
      id = R.id.tab_parent_layout;
      LinearLayoutCompat tabParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabParentLayout == null) {
        break missingId;
      }

      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      // The root itself is used as vClParent; this cast and the one at the return fail with
      // ClassCastException if the layout root is not a ConstraintLayout.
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

      return new ToolRelaxBinding((ConstraintLayout) rootView, tabParentLayout, vBaseTopView,
          vClParent, vTabLayout, vVp2Set);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
