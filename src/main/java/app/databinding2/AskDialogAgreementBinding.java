/*
 * Plain view binding, with no data variables, for the lj_ask_dialog_agreement layout: a
 * ConstraintLayout root holding a close image, a content RecyclerView and a title text. Both
 * inflate paths end in bind. bind looks up each required child by id and throws a
 * NullPointerException that names the first id it cannot find. getRoot returns the root that bind
 * was given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;

public final class AskDialogAgreementBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final AppCompatTextView titleView;

  public AskDialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeView, @NonNull RecyclerView contentRecyclerView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentRecyclerView = contentRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the call returns the inflated root rather than
    // parent; parent still supplies the layout params, and any adding happens below.
    View root = inflater.inflate(R.layout.lj_ask_dialog_agreement, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskDialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a null result breaks out with id naming
    // the missing view. For example, if close_view is found but content_recycler_view is not, the
    // exception names content_recycler_view, and title_view is never looked up.
    missingId: {
      id = R.id.close_view;
      AppCompatImageView closeView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires rootView to be a
      // ConstraintLayout.
      return new AskDialogAgreementBinding((ConstraintLayout) rootView, closeView,
          contentRecyclerView, titleView);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
