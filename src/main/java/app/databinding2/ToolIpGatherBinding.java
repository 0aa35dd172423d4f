/*
 * Holds direct references to the views of layout lj_tool_activity_ip_gather, whose root
 * ConstraintLayout also serves as vClParent. inflate builds the view tree and passes it to bind,
 * which looks up each required child by ID and throws if any is absent.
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

public final class ToolIpGatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ConstraintLayout vClParent;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vVp2Set;

  public ToolIpGatherBinding(@NonNull ConstraintLayout rootView,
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
  public static ToolIpGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolIpGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout parameters come from parent, then attaches by hand
    // when asked.
    View root = inflater.inflate(R.layout.lj_tool_activity_ip_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolIpGatherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID,
    // which the exception message then gives as a resource name.
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      // The root view itself is vClParent, so it needs no lookup and cannot be missing.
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

      return new ToolIpGatherBinding((ConstraintLayout) rootView, vBaseTopView, vClParent,
          vTabLayout, vVp2Set);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
