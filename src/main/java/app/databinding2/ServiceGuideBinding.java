/*
 * View binding for a service row laid out in a ConstraintLayout. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, then call bind. bind looks up five
 * required children by id in a fixed order and throws for the first one absent. The root itself is
 * reused as vClParent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class ServiceGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vAIvCheck;

  @NonNull
  public final AppCompatTextView vATvMinute;

  @NonNull
  public final AppCompatTextView vATvOriginalPrice;

  @NonNull
  public final AppCompatTextView vATvPrice;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final ConstraintLayout vClParent;

  public ServiceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvCheck, @NonNull AppCompatTextView vATvMinute,
      @NonNull AppCompatTextView vATvOriginalPrice, @NonNull AppCompatTextView vATvPrice,
      @NonNull AppCompatTextView vATvTitle, @NonNull ConstraintLayout vClParent) {
    this.rootView = rootView;
    this.vAIvCheck = vAIvCheck;
    this.vATvMinute = vATvMinute;
    this.vATvOriginalPrice = vATvOriginalPrice;
    this.vATvPrice = vATvPrice;
    this.vATvTitle = vATvTitle;
    this.vClParent = vClParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that is also stored as vClParent.
    return rootView;
  }

  @NonNull
  public static ServiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent's layout params apply without the
    // inflater attaching the view. Attachment happens explicitly just below.
    View root = inflater.inflate(R.layout.lj_ask_binder_service_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds that view's id. The
    // exception therefore names the first missing view in this order: check, minute, original
    // price, price, title.
    missingId: {
      id = R.id.vAIvCheck;
      AppCompatImageView vAIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (vAIvCheck == null) {
        break missingId;
      }

      id = R.id.vATvMinute;
      AppCompatTextView vATvMinute = ViewBindings.findChildViewById(rootView, id);
      if (vATvMinute == null) {
        break missingId;
      }

      id = R.id.vATvOriginalPrice;
      AppCompatTextView vATvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vATvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vATvPrice;
      AppCompatTextView vATvPrice = ViewBindings.findChildViewById(rootView, id);
      if (vATvPrice == null) {
        break missingId;
      }

      id = R.id.vATvTitle;
      AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle == null) {
        break missingId;
      }

      // Not a child lookup: the root is cast again, so vClParent and rootView are the same object.
      // A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout vClParent = (ConstraintLayout) rootView;

      return new ServiceGuideBinding((ConstraintLayout) rootView, vAIvCheck, vATvMinute,
          vATvOriginalPrice, vATvPrice, vATvTitle, vClParent);
    }
    // Converts the numeric id into its full resource name for the error message. An unknown id
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
