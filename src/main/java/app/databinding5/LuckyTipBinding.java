/*
 * Holds the root LinearLayoutCompat of a tip layout plus three required children: a nested
 * LinearLayoutCompat, a text view and an image view. inflate builds the tree and passes it to
 * bind. bind looks the children up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import oms.mmc.fortunetelling.corelibrary.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LuckyTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatImageView topView;

  public LuckyTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatImageView topView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root, as bind needs; a
    // non-null parent still supplies layout params. Attaching happens by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.core_dialog_lucky_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyTipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves the missing id in place. Lookups stop at
    // the first failure: a missing content_view is reported even if top_view is also missing.
    missingId: {
      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast assumes that the layout's root is a LinearLayoutCompat.
      return new LuckyTipBinding((LinearLayoutCompat) rootView, contentLayout, contentView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
