/*
 * Gives typed access to a layout whose root is a LinearLayout and to its one required FrameLayout
 * child, using view binding. inflate builds the layout and passes it to bind, which finds the
 * child by id or throws if it is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class TarotArrayDetailWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout vFrameLayout;

  public TarotArrayDetailWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vFrameLayout) {
    this.rootView = rootView;
    this.vFrameLayout = vFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarotArrayDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotArrayDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.lj_tarot_activity_tarot_array_detail_web, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarotArrayDetailWebBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits to the error below if the lookup fails; otherwise it returns the
    // binding.
    missingId: {
      id = R.id.vFrameLayout;
      FrameLayout vFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vFrameLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new TarotArrayDetailWebBinding((LinearLayout) rootView, vFrameLayout);
    }
    // Uses the id of the failed lookup to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
