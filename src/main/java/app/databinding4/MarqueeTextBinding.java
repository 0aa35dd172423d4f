/*
 * Wraps a layout whose root view is itself the message text view, so root and tvMessage refer to
 * the same AppCompatTextView.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import oms.mmc.lib_im.R;

public final class MarqueeTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  @NonNull
  public final AppCompatTextView tvMessage;

  public MarqueeTextBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView tvMessage) {
    this.root = root;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static MarqueeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root as the
    // inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_binder_marquee_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is an AppCompatTextView; no child view is looked up.
    AppCompatTextView tvMessage = (AppCompatTextView) rootView;

    return new MarqueeTextBinding((AppCompatTextView) rootView, tvMessage);
  }
}
