/*
 * Binds the lock layout, a LinearLayout holding two text views, with plain view binding and no
 * expressions. inflate always inflates unattached and then adds the root itself, so bind receives
 * the inflated view. bind looks up both children by id and throws if one is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class LockViewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView lockBtn;

  public final TextView lockView;

  public LockViewBinding(LinearLayout rootView, TextView lockBtn,
      TextView lockView) {
    this.rootView = rootView;
    this.lockBtn = lockBtn;
    this.lockView = lockView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LockViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LockViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the new root rather than the parent, which is the view bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.lj_tool_view_lock, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockViewBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of the block, so the exception names
    // the first missing view, lock_btn before lock_view.
    missingId: {
      id = R.id.lock_btn;
      TextView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.lock_view;
      TextView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new LockViewBinding((LinearLayout) rootView, lockBtn, lockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
