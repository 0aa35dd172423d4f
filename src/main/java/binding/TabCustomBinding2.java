/*
 * Binds a layout whose FrameLayout root holds one required AppCompatTextView and exposes both as
 * final fields. Both inflate overloads delegate to bind, which throws with the id's resource name
 * when that view is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class TabCustomBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tabTitleView;

  public TabCustomBinding2(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tabTitleView) {
    this.rootView = rootView;
    this.tabTitleView = tabTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCustomBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCustomBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; attachment happens below and only
    // on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.service_layout_tab_custom3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCustomBinding2 bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the one id is resolved and checked in place.
    int id = R.id.tab_title_view;
    AppCompatTextView tabTitleView = ViewBindings.findChildViewById(rootView, id);
    if (tabTitleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout, otherwise ClassCastException.
    return new TabCustomBinding2((FrameLayout) rootView, tabTitleView);
  }
}
