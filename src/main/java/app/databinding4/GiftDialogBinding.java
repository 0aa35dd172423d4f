/*
 * Holds typed references to the four required child views of the im_dialog_gift layout, plus its
 * ConstraintLayout root. inflate creates the view tree and passes it to bind. bind looks up each
 * child by id and builds the holder, or throws an exception naming the first id it could not find.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.lib_im.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView bottomBgView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  public GiftDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView bottomBgView, @NonNull AppCompatImageView closeView,
      @NonNull RecyclerView giftRecyclerView, @NonNull AppCompatTextView titleView) {
    this.root = root;
    this.bottomBgView = bottomBgView;
    this.closeView = closeView;
    this.giftRecyclerView = giftRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent; the
    // add is done by hand below. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id pointing
    // at the view that was missing.
    missingId: {
      id = R.id.bottom_bg_view;
      AppCompatImageView bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.gift_recycler_view;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GiftDialogBinding((ConstraintLayout) rootView, bottomBgView, closeView,
          giftRecyclerView, titleView);
    }
    // getResourceName returns the full package:type/entry name, so a missing close view yields a
    // message ending in id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
