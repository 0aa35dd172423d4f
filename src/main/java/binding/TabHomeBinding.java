/*
 * Holds typed references to the views of lj_service_layout_tab_home, whose root is a
 * LinearLayoutCompat. inflate inflates that layout and hands its root to bind. bind requires three
 * child views by id, tab_icon_view, tab_img_view and tab_title_view, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class TabHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView tabIconView;

  @NonNull
  public final AppCompatImageView tabImgView;

  @NonNull
  public final AppCompatTextView tabTitleView;

  public TabHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView tabIconView, @NonNull AppCompatImageView tabImgView,
      @NonNull AppCompatTextView tabTitleView) {
    this.rootView = rootView;
    this.tabIconView = tabIconView;
    this.tabImgView = tabImgView;
    this.tabTitleView = tabTitleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lj_service_layout_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the missing view's id, so the throw below can
    // name it.
    missingId: {
      id = R.id.tab_icon_view;
      AppCompatImageView tabIconView = ViewBindings.findChildViewById(rootView, id);
      if (tabIconView == null) {
        break missingId;
      }

      id = R.id.tab_img_view;
      AppCompatImageView tabImgView = ViewBindings.findChildViewById(rootView, id);
      if (tabImgView == null) {
        break missingId;
      }

      id = R.id.tab_title_view;
      AppCompatTextView tabTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws a ClassCastException.
      return new TabHomeBinding((LinearLayoutCompat) rootView, tabIconView, tabImgView,
          tabTitleView);
    }
    // Reached only through a break, and the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
