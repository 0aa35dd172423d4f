/*
 * Gives typed access to a list-item layout holding an image view and two text views inside a
 * ConstraintLayout root. inflate always inflates detached, optionally adds the view to the parent
 * and then binds it. bind requires all three child ids and throws a NullPointerException naming
 * the first missing one.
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
import oms.mmc.lib_im.R;

public final class LiveProductItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivSelectIcon;

  public final TextView tvProduct;

  public final TextView tvProductDesc;

  public final ConstraintLayout vClProduct;

  public LiveProductItemBinding(ConstraintLayout rootView,
      ImageView ivSelectIcon, TextView tvProduct,
      TextView tvProductDesc, ConstraintLayout vClProduct) {
    this.rootView = rootView;
    this.ivSelectIcon = ivSelectIcon;
    this.tvProduct = tvProduct;
    this.tvProductDesc = tvProductDesc;
    this.vClProduct = vClProduct;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; with attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.im_item_live_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveProductItemBinding bind(View rootView) {
    int id;
    // A failed lookup leaves id at the missing view's id and breaks to the throw below.
    missingId: {
      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      // the root view itself is the product container
      ConstraintLayout vClProduct = (ConstraintLayout) rootView;

      // rootView and vClProduct are the same object, so changes made through either field affect
      // the one root view.
      return new LiveProductItemBinding((ConstraintLayout) rootView, ivSelectIcon, tvProduct,
          tvProductDesc, vClProduct);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
