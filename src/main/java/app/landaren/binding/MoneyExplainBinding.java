/*
 * Wraps the lj_bzpp_activity_money_explain layout with plain view binding. bind looks up the top
 * bar and the frame container by id under the given root and builds the binding, or throws if
 * either is missing. inflate always inflates without attaching and then adds the view to the
 * parent itself when asked.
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

public final class MoneyExplainBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public MoneyExplainBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopView vBaseTopView, @NonNull FrameLayout vFlParent) {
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
  public static MoneyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root, not the parent, comes back; the attaching
    // below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_money_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyExplainBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // Leaving this labeled block is the only way to reach the throw; a successful lookup returns
    // from inside it.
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

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new MoneyExplainBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
