/*
 * Holds typed references to the guide screen's views: a ViewPager2, two dot images and a text
 * view. inflate builds the layout and passes it to bind, which looks up each child by ID. bind
 * returns the binding only when all four views are found; otherwise it throws with the resource
 * name of the first ID that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.dramevex.plug.R;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView vIvDot1;

  @NonNull
  public final ImageView vIvDot2;

  @NonNull
  public final TextView vTvKnow;

  @NonNull
  public final ViewPager2 vVp2;

  public GuideActivityBinding(@NonNull ConstraintLayout root, @NonNull ImageView vIvDot1,
      @NonNull ImageView vIvDot2, @NonNull TextView vTvKnow, @NonNull ViewPager2 vVp2) {
    this.root = root;
    this.vIvDot1 = vIvDot1;
    this.vIvDot2 = vIvDot2;
    this.vTvKnow = vTvKnow;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params; attaching is done
    // below only on request, and attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.lj_plug_zw_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID, so
    // one error path serves all four views.
    missingId: {
      id = R.id.vIvDot1;
      ImageView vIvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vIvDot1 == null) {
        break missingId;
      }

      id = R.id.vIvDot2;
      ImageView vIvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vIvDot2 == null) {
        break missingId;
      }

      id = R.id.vTvKnow;
      TextView vTvKnow = ViewBindings.findChildViewById(rootView, id);
      if (vTvKnow == null) {
        break missingId;
      }

      id = R.id.vVp2;
      ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new GuideActivityBinding((ConstraintLayout) rootView, vIvDot1, vIvDot2, vTvKnow,
          vVp2);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
