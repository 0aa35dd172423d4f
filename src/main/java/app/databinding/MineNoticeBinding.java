/*
 * Gives typed access to a layout whose root is a LinearLayout with one required TextView. inflate
 * inflates without attaching, attaches only on request, and hands the view to bind. bind either
 * returns the binding or throws with the missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.dramevex.plug.R;

public final class MineNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView vTvContent;

  public MineNoticeBinding(@NonNull LinearLayout root, @NonNull TextView vTvContent) {
    this.root = root;
    this.vTvContent = vTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root, which bind requires before any
    // manual addView.
    View root = inflater.inflate(R.layout.lj_plug_mine_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block; a found one returns early, so the throw
    // below runs only on failure.
    missingId: {
      id = R.id.vTvContent;
      TextView vTvContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvContent == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout, or a ClassCastException results.
      return new MineNoticeBinding((LinearLayout) rootView, vTvContent);
    }
    // Converts the numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
