/*
 * Gives typed access to the views of R.layout.lj_core_fragment_home_ce without binding
 * expressions: inflate creates the view tree, and bind looks up each required child and throws
 * when any one is absent. The lookups happen once in bind and the results are kept in final
 * fields, so a recreated view tree needs a new binding. getRoot exposes the root as a
 * ConstraintLayout.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat blockSystemBarMenu;

  @NonNull
  public final AppCompatTextView messageCountView;

  @NonNull
  public final AppCompatImageView messageIconView;

  @NonNull
  public final AppCompatImageView searcherIconView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final ViewPager2 viewPagerLayout;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat blockSystemBarMenu,
      @NonNull AppCompatTextView messageCountView, @NonNull AppCompatImageView messageIconView,
      @NonNull AppCompatImageView searcherIconView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatImageView topImgView, @NonNull BaseTopView topTitleView,
      @NonNull ViewPager2 viewPagerLayout) {
    this.rootView = rootView;
    this.blockSystemBarMenu = blockSystemBarMenu;
    this.messageCountView = messageCountView;
    this.messageIconView = messageIconView;
    this.searcherIconView = searcherIconView;
    this.tabLayout = tabLayout;
    this.topImgView = topImgView;
    this.topTitleView = topTitleView;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the new root is returned instead of the parent and bind
    // searches the new tree; the parent, if given, supplies layout parameters.
    View root = inflater.inflate(R.layout.lj_core_fragment_home_ce, parent, false);
    // Attaching is done here by hand, so attachToParent true needs a non-null parent, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with the id that failed.
    // Example: if tab_layout is absent, the first four lookups succeed, id holds R.id.tab_layout,
    // and the exception names that resource.
    missingId: {
      id = R.id.blockSystemBarMenu;
      // ViewBindings.findChildViewById searches below rootView, among its children.
      LinearLayoutCompat blockSystemBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (blockSystemBarMenu == null) {
        break missingId;
      }

      id = R.id.message_count_view;
      AppCompatTextView messageCountView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountView == null) {
        break missingId;
      }

      id = R.id.message_icon_view;
      AppCompatImageView messageIconView = ViewBindings.findChildViewById(rootView, id);
      if (messageIconView == null) {
        break missingId;
      }

      id = R.id.searcher_icon_view;
      AppCompatImageView searcherIconView = ViewBindings.findChildViewById(rootView, id);
      if (searcherIconView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_img_view;
      AppCompatImageView topImgView = ViewBindings.findChildViewById(rootView, id);
      if (topImgView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      BaseTopView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.view_pager_layout;
      ViewPager2 viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new HomeFragmentBinding((ConstraintLayout) rootView, blockSystemBarMenu, messageCountView,
          messageIconView, searcherIconView, tabLayout, topImgView, topTitleView, viewPagerLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
