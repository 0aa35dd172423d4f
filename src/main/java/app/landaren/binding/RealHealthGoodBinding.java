/*
 * Keeps direct references to the views of layout R.layout.lj_bzpp_activity_real_health_good: a
 * LinearLayout root holding a BaseTopView and a FrameLayout. Both inflate overloads create the
 * layout and pass its root to bind, which looks up both children by ID once and throws if either
 * is absent.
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

public final class RealHealthGoodBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public RealHealthGoodBinding(@NonNull LinearLayout root, @NonNull BaseTopView vBaseTopView,
      @NonNull FrameLayout vFlParent) {
    this.root = root;
    this.vBaseTopView = vBaseTopView;
    this.vFlParent = vFlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealHealthGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealHealthGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation. When attachToParent is true the root is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_real_health_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealHealthGoodBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's ID for the message.
    // vBaseTopView is checked first.
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = (BaseTopView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vFlParent;
      FrameLayout vFlParent = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vFlParent == null) {
        break missingId;
      }

      return new RealHealthGoodBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
