/*
 * Holds typed references to the views of the camera screen layout, so callers reach them without
 * repeated lookups. A binding comes from inflate, which inflates the layout and hands the root to
 * bind, or from bind called directly on an already inflated root. bind looks up each of the twelve
 * required children by id and builds the instance only when every one is found. The fields are
 * final, so the references stay fixed for the binding's lifetime.
 */
package app.databinding2;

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

import com.talvavan.aicamera.lib.FullCameraView;

import oms.mmc.liba_power.R;

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blockLabels;

  @NonNull
  public final ImageView btnChange;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnShutter;

  @NonNull
  public final FullCameraView camera;

  @NonNull
  public final ConstraintLayout control;

  @NonNull
  public final ImageView ivFaceIndicator;

  @NonNull
  public final ImageView ivHandsIndicator;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  /**
   * Stores the already resolved views as given and does no lookup or null check, so bind is the
   * path that ensures every argument is present.
   */
  public CameraActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockLabels, @NonNull ImageView btnChange,
      @NonNull ImageView btnGallery, @NonNull ImageView btnShutter, @NonNull FullCameraView camera,
      @NonNull ConstraintLayout control, @NonNull ImageView ivFaceIndicator,
      @NonNull ImageView ivHandsIndicator, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLabel4) {
    this.rootView = rootView;
    this.blockLabels = blockLabels;
    this.btnChange = btnChange;
    this.btnGallery = btnGallery;
    this.btnShutter = btnShutter;
    this.camera = camera;
    this.control = control;
    this.ivFaceIndicator = ivFaceIndicator;
    this.ivHandsIndicator = ivHandsIndicator;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent still lets the inflater build layout
    // parameters for it. Attaching is done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.lj_ai_activity_camera, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup leaves this labeled block at the first null, and later ids are not searched; for
    // example, if btnGallery is absent, the block exits with id set to R.id.btnGallery.
    missingId: {
      id = R.id.blockLabels;
      ConstraintLayout blockLabels = ViewBindings.findChildViewById(rootView, id);
      if (blockLabels == null) {
        break missingId;
      }

      id = R.id.btnChange;
      ImageView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnShutter;
      ImageView btnShutter = ViewBindings.findChildViewById(rootView, id);
      if (btnShutter == null) {
        break missingId;
      }

      id = R.id.camera;
      FullCameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.control;
      ConstraintLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.ivFaceIndicator;
      ImageView ivFaceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceIndicator == null) {
        break missingId;
      }

      id = R.id.ivHandsIndicator;
      ImageView ivHandsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsIndicator == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root itself
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new CameraActivityBinding((ConstraintLayout) rootView, blockLabels, btnChange,
          btnGallery, btnShutter, camera, control, ivFaceIndicator, ivHandsIndicator, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
