/*
 * Holds typed references to the views of lj_service_layout_tab_bottom_navigation, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes its root to bind. bind looks up the
 * five required child views by id and returns a binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final and set once in
 * the constructor, and getRoot returns the root view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class TabBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat tabContentLayout;

  @NonNull
  public final AppCompatImageView tabIconView;

  @NonNull
  public final AppCompatTextView tabMessageView;

  @NonNull
  public final Space tabSpaceView;

  @NonNull
  public final AppCompatTextView tabTitleView;

  /**
   * Takes views that are already resolved; bind is the path that checks they exist.
   */
  public TabBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat tabContentLayout, @NonNull AppCompatImageView tabIconView,
      @NonNull AppCompatTextView tabMessageView, @NonNull Space tabSpaceView,
      @NonNull AppCompatTextView tabTitleView) {
    this.rootView = rootView;
    this.tabContentLayout = tabContentLayout;
    this.tabIconView = tabIconView;
    this.tabMessageView = tabMessageView;
    this.tabSpaceView = tabSpaceView;
    this.tabTitleView = tabTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than parent, while
    // parent still supplies the layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.lj_service_layout_tab_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id holding that view's id and breaks out of the block to the throw.
    // Lookups run in this order, so a missing tab_content_layout is reported before any later id.
    missingId: {
      id = R.id.tab_content_layout;
      LinearLayoutCompat tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      id = R.id.tab_icon_view;
      AppCompatImageView tabIconView = ViewBindings.findChildViewById(rootView, id);
      if (tabIconView == null) {
        break missingId;
      }

      id = R.id.tab_message_view;
      AppCompatTextView tabMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageView == null) {
        break missingId;
      }

      id = R.id.tab_space_view;
      Space tabSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (tabSpaceView == null) {
        break missingId;
      }

      id = R.id.tab_title_view;
      AppCompatTextView tabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleView == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's ConstraintLayout; a root of any other type
      // throws a ClassCastException.
      return new TabBottomNavigationBinding((ConstraintLayout) rootView, tabContentLayout,
          tabIconView, tabMessageView, tabSpaceView, tabTitleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
