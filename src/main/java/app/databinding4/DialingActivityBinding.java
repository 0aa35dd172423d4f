/*
 * Holds typed references to the five child views of the im_activity_dialing layout, whose root is
 * a ConstraintLayout. inflate creates the layout and passes it to bind. bind looks up each
 * required child by ID in a fixed order and throws, naming the first ID it cannot find. All fields
 * are final once built.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.SVGAFixImageView;
import oms.mmc.lib_im.R;

public final class DialingActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView btnRefuse;

  public final SVGAFixImageView ivAnimBg;

  public final ImageView ivAvatar;

  public final TextView tvConnectTips;

  public final TextView tvTips;

  public DialingActivityBinding(ConstraintLayout rootView, ImageView btnRefuse,
      SVGAFixImageView ivAnimBg, ImageView ivAvatar,
      TextView tvConnectTips, TextView tvTips) {
    this.rootView = rootView;
    this.btnRefuse = btnRefuse;
    this.ivAnimBg = ivAnimBg;
    this.ivAvatar = ivAvatar;
    this.tvConnectTips = tvConnectTips;
    this.tvTips = tvTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialingActivityBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static DialingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the root passed to bind
    // is the layout's own view and not the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_activity_dialing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialingActivityBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so a break leaves id naming
    // the view that was absent.
    missingId: {
      id = R.id.btnRefuse;
      ImageView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.ivAnimBg;
      SVGAFixImageView ivAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimBg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvConnectTips;
      TextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialingActivityBinding((ConstraintLayout) rootView, btnRefuse, ivAnimBg, ivAvatar,
          tvConnectTips, tvTips);
    }
    // Turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
