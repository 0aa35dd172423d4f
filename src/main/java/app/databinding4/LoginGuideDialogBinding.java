/*
 * View binding for the layout im_dialog_login_guide, whose root is a LinearLayout holding a
 * content container, a cancel image and two text views. inflate always ends in bind, which looks
 * up each required child by id in turn. It throws NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.lib_im.R;

public final class LoginGuideDialogBinding implements ViewBinding {
  public final LinearLayout root;

  public final LinearLayout blockContent;

  public final ImageView btnCancel;

  public final TextView tvTimer;

  public final TextView tvTitle;

  public LoginGuideDialogBinding(LinearLayout root, LinearLayout blockContent,
      ImageView btnCancel, TextView tvTimer, TextView tvTitle) {
    this.root = root;
    this.blockContent = blockContent;
    this.btnCancel = btnCancel;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LoginGuideDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginGuideDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies layout parameters, then adds the
    // view itself. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.im_dialog_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginGuideDialogBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of the block leaves id holding the view
    // that was not found.
    missingId: {
      id = R.id.blockContent;
      LinearLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new LoginGuideDialogBinding((LinearLayout) rootView, blockContent, btnCancel, tvTimer,
          tvTitle);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
