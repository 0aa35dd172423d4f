/*
 * Holds typed references to the root LinearLayout and the required vFlParent FrameLayout of the
 * lj_bzpp_activity_marriage_detail layout. Both inflate overloads inflate that layout and pass the
 * result to bind, which looks up the child and throws with the resource name if it is missing.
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

import oms.mmc.liba_bzpp.R;

/**
 * Provides access to the views in the layout
 * {@code lj_bzpp_activity_marriage_detail}.
 */
public final class MarriageDetailBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFlParent;

  public MarriageDetailBinding5(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vFlParent) {
    this.rootView = rootView;
    this.vFlParent = vFlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarriageDetailBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarriageDetailBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. Attaching is done by hand
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_marriage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarriageDetailBinding5 bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the view that was not found, for the error
    // message below.
    missingId: {
      id = R.id.vFlParent;
      FrameLayout vFlParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vFlParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MarriageDetailBinding5((LinearLayout) rootView, vFlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
