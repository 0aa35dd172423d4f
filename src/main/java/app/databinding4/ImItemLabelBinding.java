/*
 * Wraps the label item layout, whose root is itself the label TextView, so there is no child
 * lookup that could fail.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.lib_im.R;

public final class ImItemLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  public ImItemLabelBinding(@NonNull TextView rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemLabelBinding bind(@NonNull View rootView) {
    // The null check is explicit because casting null below would not throw and would pass null
    // into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvLabel are the same object. The cast throws ClassCastException if the root is
    // not a TextView.
    TextView tvLabel = (TextView) rootView;

    return new ImItemLabelBinding((TextView) rootView, tvLabel);
  }
}
