/*
 * Gives typed access to the root ConstraintLayout and five child views of the
 * im_dialog_fake_invite layout. Both inflate overloads end in bind, which looks up every child by
 * id and fails on the first one it cannot find. The constructor only stores what bind found, and
 * all fields are final, so a binding keeps the same views for its whole life.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.lib_im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FakeInviteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConnection;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  public FakeInviteDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnConnection, @NonNull ImageView ivAvatar, @NonNull TextView tvName,
      @NonNull TextView tvTips) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConnection = btnConnection;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FakeInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand afterwards, so parent must
    // be non-null whenever attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.im_dialog_fake_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeInviteDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block with id still holding the id that failed.
    // The lookup order btnCancel, btnConnection, ivAvatar, tvName, tvTips decides which view is
    // reported when several are missing.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConnection;
      TextView btnConnection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConnection == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FakeInviteDialogBinding((ConstraintLayout) rootView, btnCancel, btnConnection,
          ivAvatar, tvName, tvTips);
    }
    // Only reached through a break, so id is the failing lookup. getResourceName turns it into the
    // package:type/entry form shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
