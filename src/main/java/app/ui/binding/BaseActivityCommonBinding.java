/*
 * View binding for the lj_base_activity_common_fragment layout. inflate builds the view tree and
 * may attach it to a parent, then bind finds the top bar and frame container by ID. The root
 * LinearLayout itself serves as vLlCommonParent. A missing required child makes bind throw
 * NullPointerException naming the missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseActivityCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopViewParent;

  @NonNull
  public final FrameLayout vFlParent;

  @NonNull
  public final LinearLayout vLlCommonParent;

  public BaseActivityCommonBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopView vBaseTopViewParent, @NonNull FrameLayout vFlParent,
      @NonNull LinearLayout vLlCommonParent) {
    this.rootView = rootView;
    this.vBaseTopViewParent = vBaseTopViewParent;
    this.vFlParent = vFlParent;
    this.vLlCommonParent = vLlCommonParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lj_base_activity_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the missing view's ID for
    // the error message below.
    missingId: {
      id = R.id.vBaseTopViewParent;
      BaseTopView vBaseTopViewParent = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopViewParent == null) {
        break missingId;
      }

      id = R.id.vFlParent;
      FrameLayout vFlParent = ViewBindings.findChildViewById(rootView, id);
      if (vFlParent == null) {
        break missingId;
      }

      // The root is reused as vLlCommonParent, so both fields point to the same view. The root
      // must be a LinearLayout or this cast throws ClassCastException.
      LinearLayout vLlCommonParent = (LinearLayout) rootView;

      return new BaseActivityCommonBinding((LinearLayout) rootView, vBaseTopViewParent, vFlParent,
          vLlCommonParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
