/*
 * View binding for the teacher_item_chat_labels layout: a FrameLayout root that holds one tvLabels
 * text view. Both inflate overloads end in bind, which looks up the child and throws with the
 * view's resource name when the child is absent.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabels;

  public ItemLabelBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvLabels) {
    this.rootView = rootView;
    this.tvLabels = tvLabels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand makes the returned root the
    // inflated view, not the parent; attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.teacher_item_chat_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R.id.tvLabels;
      AppCompatTextView tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects the root view of this layout.
      return new ItemLabelBinding((FrameLayout) rootView, tvLabels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
