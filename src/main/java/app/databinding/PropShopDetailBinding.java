/*
 * Holds typed references to the prop shop detail screen: a LinearLayout root containing a top bar,
 * a detail RecyclerView, a time text view and a pay section with its own text view. inflate builds
 * the layout without attaching it, optionally adds it to the parent, then calls bind. bind looks
 * up the five children by ID in a fixed order and throws on the first one it cannot find, so a
 * returned binding has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public final class PropShopDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView vACTVPay;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ConstraintLayout vCLPay;

  @NonNull
  public final RecyclerView vRvDetail;

  /**
   * Stores the views as given, with no lookup or checks; bind is the path that verifies them.
   */
  public PropShopDetailBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView vACTVPay,
      @NonNull AppCompatTextView vATvTime, @NonNull BaseTopView vBaseTopView,
      @NonNull ConstraintLayout vCLPay, @NonNull RecyclerView vRvDetail) {
    this.root = root;
    this.vACTVPay = vACTVPay;
    this.vATvTime = vATvTime;
    this.vBaseTopView = vBaseTopView;
    this.vCLPay = vCLPay;
    this.vRvDetail = vRvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PropShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lj_plug_qf_activity_prop_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropShopDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block is left by break with id set to that view's ID, and control
    // falls through to the throw below.
    missingId: {
      id = R.id.vACTVPay;
      AppCompatTextView vACTVPay = ViewBindings.findChildViewById(rootView, id);
      if (vACTVPay == null) {
        break missingId;
      }

      id = R.id.vATvTime;
      AppCompatTextView vATvTime = ViewBindings.findChildViewById(rootView, id);
      if (vATvTime == null) {
        break missingId;
      }

      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vCLPay;
      ConstraintLayout vCLPay = ViewBindings.findChildViewById(rootView, id);
      if (vCLPay == null) {
        break missingId;
      }

      id = R.id.vRvDetail;
      RecyclerView vRvDetail = ViewBindings.findChildViewById(rootView, id);
      if (vRvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PropShopDetailBinding((LinearLayout) rootView, vACTVPay, vATvTime, vBaseTopView,
          vCLPay, vRvDetail);
    }
    // The ID is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
