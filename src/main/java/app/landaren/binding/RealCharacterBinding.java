/*
 * View binding for a layout whose root is a LinearLayout holding a top bar and a frame container.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id and throws as
 * soon as one is absent, so a returned instance always holds both children.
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

public final class RealCharacterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public RealCharacterBinding(@NonNull LinearLayout rootView, @NonNull BaseTopView vBaseTopView,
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
  public static RealCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that any parent only supplies layout params, then adds the
    // root by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_real_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealCharacterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // not found; reaching the return means both views exist.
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

      return new RealCharacterBinding((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    // Turns the numeric id into its resource name so the exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
