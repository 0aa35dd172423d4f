/*
 * Resolves layout lj_bzpp_activity_zw_set into final typed fields: two FrameLayouts, a RadioGroup,
 * two RadioButtons, a TextView and a ViewPager2. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each of the seven children by ID in a fixed order and throws at
 * the first one missing. The resulting instance only hands out these references and holds no other
 * state.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.liba_bzpp.R;

public final class ZwSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout vFlStart;

  @NonNull
  public final FrameLayout vFlTitle;

  @NonNull
  public final RadioButton vRbBZ;

  @NonNull
  public final RadioButton vRbZW;

  @NonNull
  public final RadioGroup vRgTitle;

  @NonNull
  public final TextView vTvChangeRecord;

  @NonNull
  public final ViewPager2 vVp2Set;

  /**
   * Views are taken as given; bind is the path that checks each one was found.
   */
  public ZwSetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout vFlStart,
      @NonNull FrameLayout vFlTitle, @NonNull RadioButton vRbBZ, @NonNull RadioButton vRbZW,
      @NonNull RadioGroup vRgTitle, @NonNull TextView vTvChangeRecord,
      @NonNull ViewPager2 vVp2Set) {
    this.rootView = rootView;
    this.vFlStart = vFlStart;
    this.vFlTitle = vFlTitle;
    this.vRbBZ = vRbBZ;
    this.vRbZW = vRbZW;
    this.vRgTitle = vRgTitle;
    this.vTvChangeRecord = vTvChangeRecord;
    this.vVp2Set = vVp2Set;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZwSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no layout params come from a container and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZwSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent only supplies layout params, and attaching is done below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_zw_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZwSetBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the current id to the throw below; reaching the return means all seven
    // lookups succeeded.
    missingId: {
      id = R.id.vFlStart;
      FrameLayout vFlStart = ViewBindings.findChildViewById(rootView, id);
      if (vFlStart == null) {
        break missingId;
      }

      id = R.id.vFlTitle;
      FrameLayout vFlTitle = ViewBindings.findChildViewById(rootView, id);
      if (vFlTitle == null) {
        break missingId;
      }

      id = R.id.vRbBZ;
      RadioButton vRbBZ = ViewBindings.findChildViewById(rootView, id);
      if (vRbBZ == null) {
        break missingId;
      }

      id = R.id.vRbZW;
      RadioButton vRbZW = ViewBindings.findChildViewById(rootView, id);
      if (vRbZW == null) {
        break missingId;
      }

      id = R.id.vRgTitle;
      RadioGroup vRgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vRgTitle == null) {
        break missingId;
      }

      id = R.id.vTvChangeRecord;
      TextView vTvChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (vTvChangeRecord == null) {
        break missingId;
      }

      id = R.id.vVp2Set;
      ViewPager2 vVp2Set = ViewBindings.findChildViewById(rootView, id);
      if (vVp2Set == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ZwSetBinding((ConstraintLayout) rootView, vFlStart, vFlTitle, vRbBZ, vRbZW,
          vRgTitle, vTvChangeRecord, vVp2Set);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
