/*
 * View binding for the im_item_user_history_connect layout: a ConstraintLayout root with a
 * connection button, an avatar image, a label list, and intro, name and tag texts. inflate always
 * inflates detached, adds the view to the parent only when asked, and then calls bind. bind looks
 * up each child in a fixed order and either returns a binding that holds all six or throws, naming
 * the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ItemUserHistoryConnectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConnection;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the root and the six children unchanged; bind is the caller here, and it has already
   * checked that each child is non-null.
   */
  public ItemUserHistoryConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConnection, @NonNull ImageView ivAvatar, @NonNull RecyclerView rvLabels,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnConnection = btnConnection;
    this.ivAvatar = ivAvatar;
    this.rvLabels = rvLabels;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item view itself; when asked, the
    // parent gets the view through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_item_user_history_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHistoryConnectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id names the view
    // that was not found. For example, if btnConnection and ivAvatar exist but rvLabels does not,
    // id is R.id.rvLabels and the last three lookups never run.
    missingId: {
      id = R.id.btnConnection;
      TextView btnConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnConnection == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemUserHistoryConnectBinding((ConstraintLayout) rootView, btnConnection,
          ivAvatar, rvLabels, tvIntro, tvName, tvTag);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
