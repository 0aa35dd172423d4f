/*
 * View binding for the message action popup layout. It exposes the copy, delete, reply and revoke
 * entries, each with a separator view, plus a voice text view. inflate builds the layout and bind
 * looks up all nine children by id. Construction only succeeds when every child is present.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class MessageTopDealBinding implements ViewBinding {
  /**
   * This is the layout's root view, also returned by getRoot.
   */
  public final LinearLayoutCompat root;

  public final View copyLineView;

  public final AppCompatTextView copyView;

  public final View deleteLineView;

  public final AppCompatTextView deleteView;

  public final View replyLineView;

  public final AppCompatTextView replyView;

  public final View revokeLineView;

  public final AppCompatTextView revokeView;

  public final AppCompatTextView voiceTextView;

  public MessageTopDealBinding(LinearLayoutCompat rootView, View copyLineView,
      AppCompatTextView copyView, View deleteLineView,
      AppCompatTextView deleteView, View replyLineView,
      AppCompatTextView replyView, View revokeLineView,
      AppCompatTextView revokeView, AppCompatTextView voiceTextView) {
    this.root = rootView;
    this.copyLineView = copyLineView;
    this.copyView = copyView;
    this.deleteLineView = deleteLineView;
    this.deleteView = deleteView;
    this.replyLineView = replyLineView;
    this.replyView = replyView;
    this.revokeLineView = revokeLineView;
    this.revokeView = revokeView;
    this.voiceTextView = voiceTextView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static MessageTopDealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageTopDealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.im_dialog_message_top_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageTopDealBinding bind(View rootView) {
    int id;
    // The nine lookups run in a fixed order, starting with copy_line_view and ending with
    // voice_text_view. The first null stops the search, leaving id set to that child's id.
    missingId: {
      id = R.id.copy_line_view;
      View copyLineView = ViewBindings.findChildViewById(rootView, id);
      if (copyLineView == null) {
        break missingId;
      }

      id = R.id.copy_view;
      AppCompatTextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.delete_line_view;
      View deleteLineView = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      AppCompatTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.reply_line_view;
      View replyLineView = ViewBindings.findChildViewById(rootView, id);
      if (replyLineView == null) {
        break missingId;
      }

      id = R.id.reply_view;
      AppCompatTextView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.revoke_line_view;
      View revokeLineView = ViewBindings.findChildViewById(rootView, id);
      if (revokeLineView == null) {
        break missingId;
      }

      id = R.id.revoke_view;
      AppCompatTextView revokeView = ViewBindings.findChildViewById(rootView, id);
      if (revokeView == null) {
        break missingId;
      }

      id = R.id.voice_text_view;
      AppCompatTextView voiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new MessageTopDealBinding((LinearLayoutCompat) rootView, copyLineView, copyView,
          deleteLineView, deleteView, replyLineView, replyView, revokeLineView, revokeView,
          voiceTextView);
    }
    // getResourceName turns the numeric id into its resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
