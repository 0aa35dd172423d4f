/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its two required children, a
 * BaseTopView and a FrameLayout. Both inflate overloads load the layout resource and pass the root
 * view to bind. bind looks up each child by id and either returns a complete binding or throws, so
 * a caller never gets one with a null field.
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

public final class ActivityLoveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public ActivityLoveBinding(@NonNull LinearLayout root, @NonNull BaseTopView vBaseTopView,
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
  public static ActivityLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root has no container to take layout params from and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root rather than the parent,
    // which is what bind expects; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoveBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    // id still holds the last id tried, so if vBaseTopView is found but vFlParent is not, the
    // message carries the resource name of R.id.vFlParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
