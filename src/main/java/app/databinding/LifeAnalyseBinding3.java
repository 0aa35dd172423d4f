/*
 * Wraps layout lj_plug_zw_activity_life_analyse as a view binding with a LinearLayout root, a
 * BaseTopView and a FrameLayout. Inflate creates the tree and hands it to bind, which finds both
 * children by id and returns the holder. A missing child raises a NullPointerException naming its
 * id.
 */
package app.databinding;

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
import oms.mmc.dramevex.plug.R;

public final class LifeAnalyseBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final FrameLayout vFlParent;

  public LifeAnalyseBinding3(@NonNull LinearLayout rootView, @NonNull BaseTopView vBaseTopView,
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
  public static LifeAnalyseBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeAnalyseBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the inflated root, not the parent; the parent
    // is attached by hand afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_plug_zw_activity_life_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeAnalyseBinding3 bind(@NonNull View rootView) {
    int id;
    // After a break, id names the first missing view, checked in the order vBaseTopView then
    // vFlParent.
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

      // Casts the given root to LinearLayout, so bind only suits views whose root is that type.
      return new LifeAnalyseBinding3((LinearLayout) rootView, vBaseTopView, vFlParent);
    }
    // Converts the missing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
