/*
 * Holds typed references to the views of the message conversation row, made either by inflating
 * that layout or by finding the views in an existing tree. Both inflate overloads end in bind.
 * bind looks up all seven child views by ID and calls the constructor, and it returns a binding
 * only when every one of them was found. The root is cast to ConstraintLayout, so the top element
 * of the layout must be one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ImBinderMessageConversationBinding implements ViewBinding {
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

  public ImBinderMessageConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvAvatar, @NonNull AppCompatTextView vATvDate,
      @NonNull AppCompatTextView vATvMessage, @NonNull AppCompatTextView vATvMessageCount,
      @NonNull AppCompatTextView vATvName, @NonNull Guideline vGlEnd, @NonNull Guideline vGlStart) {
    this.rootView = rootView;
    this.vAIvAvatar = vAIvAvatar;
    this.vATvDate = vATvDate;
    this.vATvMessage = vATvMessage;
    this.vATvMessageCount = vATvMessageCount;
    this.vATvName = vATvName;
    this.vGlEnd = vGlEnd;
    this.vGlStart = vGlStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImBinderMessageConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImBinderMessageConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing the parent still lets it build layout parameters
    // for the root, and the caller's flag below decides whether the root is added.
    View root = inflater.inflate(R.layout.im_binder_message_conversation, parent, false);
    // A true flag with a null parent would fail at addView, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImBinderMessageConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and any miss breaks out of the labelled block. After
    // the block, id therefore holds the first view not found, in the order checked.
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

      return new ImBinderMessageConversationBinding((ConstraintLayout) rootView, vAIvAvatar,
          vATvDate, vATvMessage, vATvMessageCount, vATvName, vGlEnd, vGlStart);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout without
    // vATvDate reports that ID's full name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
