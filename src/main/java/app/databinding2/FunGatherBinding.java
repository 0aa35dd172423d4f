/*
 * Holds typed references to the views of lj_tool_activity_fun_gather: a ConstraintLayout root with
 * a top bar, a tab row with a more button, a TabLayout and a ViewPager2. inflate creates the
 * layout and hands it to bind. bind looks up each required child by id and throws if any is
 * absent, so every constructed instance has all references set. It keeps no data and no dirty
 * state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;

public final class FunGatherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moreTabView;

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

  public FunGatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moreTabView, @NonNull LinearLayoutCompat tabParentLayout,
      @NonNull BaseTopView vBaseTopView, @NonNull ConstraintLayout vClParent,
      @NonNull TabLayout vTabLayout, @NonNull ViewPager2 vVp2Set) {
    this.rootView = rootView;
    this.moreTabView = moreTabView;
    this.tabParentLayout = tabParentLayout;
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
  public static FunGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added afterward, so bind still receives the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_tool_activity_fun_gather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunGatherBinding bind(@NonNull View rootView) {
    // id of the first required child that is missing
    int id;
    // In this labelled block, each lookup that finds nothing breaks out while id still holds the
    // failing id, which the code after the block reports.
    missingId: {
      id = R.id.more_tab_view;
      AppCompatImageView moreTabView = ViewBindings.findChildViewById(rootView, id);
      if (moreTabView == null) {
        break missingId;
      }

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

      // The root itself serves as vClParent, so rootView must be a ConstraintLayout or this cast
      // throws.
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

      return new FunGatherBinding((ConstraintLayout) rootView, moreTabView, tabParentLayout,
          vBaseTopView, vClParent, vTabLayout, vVp2Set);
    }
    // For example, if the tab layout is absent, id is R.id.vTabLayout here and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
