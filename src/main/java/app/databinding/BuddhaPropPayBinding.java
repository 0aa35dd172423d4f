/*
 * Wraps layout lj_plug_binder_buddha_prop_pay as a view binding: a LinearLayout root holding two
 * text views and an SVGA animation view. Both inflate paths create the view tree and end in bind,
 * which looks up each child by id and builds the holder. If any of the three ids is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.dramevex.plug.R;

public final class BuddhaPropPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView vACTVPay;

  @NonNull
  public final AppCompatTextView vACTVUse;

  @NonNull
  public final SVGAImageView vSIV;

  public BuddhaPropPayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView vACTVPay,
      @NonNull AppCompatTextView vACTVUse, @NonNull SVGAImageView vSIV) {
    this.rootView = rootView;
    this.vACTVPay = vACTVPay;
    this.vACTVUse = vACTVUse;
    this.vSIV = vSIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuddhaPropPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddhaPropPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps root pointing at the
    // layout's own root, which bind needs; with attach true, inflate would return the parent
    // instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lj_plug_binder_buddha_prop_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddhaPropPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the first view that
    // was not found, in the order Pay, Use, SVIV.
    missingId: {
      id = R.id.vACTVPay;
      AppCompatTextView vACTVPay = ViewBindings.findChildViewById(rootView, id);
      if (vACTVPay == null) {
        break missingId;
      }

      id = R.id.vACTVUse;
      AppCompatTextView vACTVUse = ViewBindings.findChildViewById(rootView, id);
      if (vACTVUse == null) {
        break missingId;
      }

      id = R.id.vSIV;
      SVGAImageView vSIV = ViewBindings.findChildViewById(rootView, id);
      if (vSIV == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout, which holds for views from this
      // layout's inflate.
      return new BuddhaPropPayBinding((LinearLayout) rootView, vACTVPay, vACTVUse, vSIV);
    }
    // The resource name is resolved only on failure, turning the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
