/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root holding a
 * BaseTopView and a FrameLayout. Both inflate overloads inflate without attaching, add the view to
 * the parent themselves when asked, then pass it to bind. bind looks up each required child by id
 * and builds the binding only if every child is found. Otherwise it throws with the resource name
 * of the first missing child.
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

public final class CauseExplainBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public CauseExplainBinding2(@NonNull LinearLayout root, @NonNull BaseTopView vBaseTopView,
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
  public static CauseExplainBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CauseExplainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_cause_explain, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CauseExplainBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing
    int id;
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

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CauseExplainBinding2((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    // id still holds the lookup that failed, so if only the frame is missing the message names
    // vFlParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
