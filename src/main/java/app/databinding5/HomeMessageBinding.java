/*
 * View-binding holder for the layout core_binder_home_message_noraml. Its root is a
 * ConstraintLayout that contains an avatar image, four text views and two guidelines. Both inflate
 * methods end in bind. bind looks up each child by id in a fixed order and stops at the first one
 * it cannot find. When that happens it throws a NullPointerException naming the missing resource.
 * When all seven children are found, it returns a holder whose final fields point at them.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.corelibrary.R;

public final class HomeMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vAIvAvatar;

  @NonNull
  public final AppCompatTextView vATvDate;

  @NonNull
  public final AppCompatTextView vATvMessage;

  @NonNull
  public final AppCompatTextView vATvMessageCount;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final Guideline vGlEnd;

  @NonNull
  public final Guideline vGlStart;

  public HomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvAvatar, @NonNull AppCompatTextView vATvDate,
      @NonNull AppCompatTextView vATvMessage, @NonNull AppCompatTextView vATvMessageCount,
      @NonNull AppCompatTextView vATvName, @NonNull Guideline vGlEnd,
      @NonNull Guideline vGlStart) {
    this.rootView = rootView;
    this.vAIvAvatar = vAIvAvatar;
    this.vATvDate = vATvDate;
    this.vATvMessage = vATvMessage;
    this.vATvMessageCount = vATvMessageCount;
    this.vATvName = vATvName;
    this.vGlEnd = vGlEnd;
    this.vGlStart = vGlStart;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent instead of the
    // new view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.core_binder_home_message_noraml, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the constructor and goes straight to the exception
    // at the end.
    missingId: {
      id = R.id.vAIvAvatar;
      AppCompatImageView vAIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAIvAvatar == null) {
        break missingId;
      }

      id = R.id.vATvDate;
      AppCompatTextView vATvDate = ViewBindings.findChildViewById(rootView, id);
      if (vATvDate == null) {
        break missingId;
      }

      id = R.id.vATvMessage;
      AppCompatTextView vATvMessage = ViewBindings.findChildViewById(rootView, id);
      if (vATvMessage == null) {
        break missingId;
      }

      id = R.id.vATvMessageCount;
      AppCompatTextView vATvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (vATvMessageCount == null) {
        break missingId;
      }

      id = R.id.vATvName;
      AppCompatTextView vATvName = ViewBindings.findChildViewById(rootView, id);
      if (vATvName == null) {
        break missingId;
      }

      id = R.id.vGlEnd;
      Guideline vGlEnd = ViewBindings.findChildViewById(rootView, id);
      if (vGlEnd == null) {
        break missingId;
      }

      id = R.id.vGlStart;
      Guideline vGlStart = ViewBindings.findChildViewById(rootView, id);
      if (vGlStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new HomeMessageBinding((ConstraintLayout) rootView, vAIvAvatar, vATvDate, vATvMessage,
          vATvMessageCount, vATvName, vGlEnd, vGlStart);
    }
    // getResourceName returns the full package:type/entry name, which makes the message more
    // readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
