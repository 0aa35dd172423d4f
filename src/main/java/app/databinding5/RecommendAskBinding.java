/*
 * Binds R.layout.lj_core_binder_home_new_recommend_ask, whose root must be a LinearLayout that
 * contains a ViewFlipper with the id anim_text_view. inflate builds the tree, and bind finds that
 * child or throws a NullPointerException that names the missing id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.corelibrary.R;

public final class RecommendAskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewFlipper animTextView;

  public RecommendAskBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper animTextView) {
    this.rootView = rootView;
    this.animTextView = animTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.lj_core_binder_home_new_recommend_ask, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup, so the message after the block names it when the flipper is
      // absent.
      id = R.id.anim_text_view;
      ViewFlipper animTextView = ViewBindings.findChildViewById(rootView, id);
      if (animTextView == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a LinearLayout.
      return new RecommendAskBinding((LinearLayout) rootView, animTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
