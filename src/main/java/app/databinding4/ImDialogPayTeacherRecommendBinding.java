/*
 * Binds the views of a teacher-recommendation dialog: avatar, nickname, title, tip text, and call
 * and cancel buttons inside a content block under a LinearLayout root. It uses plain view binding,
 * so it holds no bindable variables and never rebinds. inflate builds the view tree, and bind
 * looks up each required child by id once. If any child is absent, bind throws a
 * NullPointerException naming the missing resource instead of returning a partly filled binding.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ImDialogPayTeacherRecommendBinding implements ViewBinding {
  /**
   * The layout root. getRoot returns it, and bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout blockContent;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  public ImDialogPayTeacherRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout blockContent, @NonNull TextView btnCall,
      @NonNull ImageView btnCancel, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blockContent = blockContent;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogPayTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogPayTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the method returns the
    // layout root rather than the parent. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.im_dialog_pay_teacher_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogPayTeacherRecommendBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup it still holds the id to report.
    int id;
    // Labeled block: any break skips the remaining lookups and the return, landing on the error
    // path below.
    missingId: {
      id = R.id.blockContent;
      ConstraintLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.btnCall;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView must be a LinearLayout, or this cast
      // throws.
      return new ImDialogPayTeacherRecommendBinding((LinearLayout) rootView, blockContent, btnCall,
          btnCancel, ivAvatar, tvNickName, tvTip, tvTitle);
    }
    // Example: if tvTip is missing, id equals R.id.tvTip here, and the message carries that
    // resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
