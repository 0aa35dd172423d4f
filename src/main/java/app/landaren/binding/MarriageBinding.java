/*
 * Binds the layout lj_bzpp_activity_marriage by id lookup: a top bar and a FrameLayout under a
 * LinearLayout root. inflate builds the view tree detached, attaches it itself when asked, and
 * calls bind. bind must find both children or it throws.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;

public final class MarriageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public MarriageBinding(@NonNull LinearLayout rootView, @NonNull BaseTopView vBaseTopView,
      @NonNull FrameLayout vFlParent) {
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
  public static MarriageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. With attachToParent true it is
   * dereferenced by addView, so it must then be non-null.
   */
  @NonNull
  public static MarriageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lj_bzpp_activity_marriage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarriageBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and the first null result breaks out here. The exception
    // below then reports that exact resource: for example vFlParent when only the top bar exists.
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

      // Needs a LinearLayout root, otherwise the cast throws ClassCastException.
      return new MarriageBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
