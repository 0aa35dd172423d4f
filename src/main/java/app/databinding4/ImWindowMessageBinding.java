/*
 * Holds typed references to the message window's views: avatar, close button, content container,
 * go-chat button, message text and name text. inflate builds the tree and hands its root to bind.
 * bind looks up all six children in a fixed order and builds the holder only when every one is
 * found. The first child that is absent aborts the lookup with a NullPointerException naming that
 * view's resource, and the root is always cast to FrameLayout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ImWindowMessageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView avatarView;

  public final AppCompatImageView closeBtn;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView goChatBtn;

  public final AppCompatTextView messageView;

  public final AppCompatTextView nameView;

  public ImWindowMessageBinding(FrameLayout rootView,
      AppCompatImageView avatarView, AppCompatImageView closeBtn,
      ConstraintLayout contentLayout, AppCompatTextView goChatBtn,
      AppCompatTextView messageView, AppCompatTextView nameView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.goChatBtn = goChatBtn;
    this.messageView = messageView;
    this.nameView = nameView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImWindowMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImWindowMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind expects. The view is then added by hand when attachToParent is true, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.im_window_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImWindowMessageBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first absent view. Later
    // lookups are skipped, which means the message reports only one ID even when several views are
    // missing.
    missingId: {
      id = R.id.avatar_view;
      AppCompatImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.go_chat_btn;
      AppCompatTextView goChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (goChatBtn == null) {
        break missingId;
      }

      id = R.id.message_view;
      AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view whose root is not a
      // FrameLayout, for example a view from another layout that happens to contain these IDs.
      return new ImWindowMessageBinding((FrameLayout) rootView, avatarView, closeBtn, contentLayout,
          goChatBtn, messageView, nameView);
    }
    // getResourceName turns the numeric ID into its full package:type/name form so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
