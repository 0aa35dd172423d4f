/*
 * View binding for the im_dialog_gift_custom layout, exposing its ConstraintLayout root, confirm
 * button, number input and title. inflate always inflates without attaching, and adds the root to
 * the parent itself only when asked. bind looks up each required child by id and throws if any one
 * is absent.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.lib_im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftCustomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmBtn;

  @NonNull
  public final AppCompatEditText numView;

  @NonNull
  public final AppCompatTextView titleView;

  public GiftCustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmBtn, @NonNull AppCompatEditText numView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.numView = numView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout parameters from the parent, and it
    // keeps the returned view as the layout's own root. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.im_dialog_gift_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCustomDialogBinding bind(@NonNull View rootView) {

    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing. For
    // example, if num_view is absent, confirm_btn is found, id becomes R.id.num_view, and the
    // message ends with num_view's full resource name.
    missingId: {
      id = R.id.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.num_view;
      AppCompatEditText numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GiftCustomDialogBinding((ConstraintLayout) rootView, confirmBtn, numView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
