/*
 * Binds a dialog layout with a ConstraintLayout root to its two required children: an image view
 * under close_view and a text view under content_view. inflate loads the layout detached, adds it
 * to the parent only when asked, and passes the root to bind. bind throws with the name of the
 * first id it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class DialogServiceIntroBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView closeView;

  public final AppCompatTextView contentView;

  public DialogServiceIntroBinding(ConstraintLayout root,
      AppCompatImageView closeView, AppCompatTextView contentView) {
    this.root = root;
    this.closeView = closeView;
    this.contentView = contentView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogServiceIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogServiceIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root; a given parent
    // only contributes layout parameters until the addView below.
    View root = inflater.inflate(R.layout.lj_ask_dialog_service_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogServiceIntroBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails this
      // cast.
      return new DialogServiceIntroBinding((ConstraintLayout) rootView, closeView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
