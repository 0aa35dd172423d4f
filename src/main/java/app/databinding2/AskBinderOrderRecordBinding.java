/*
 * Wraps an inflated order-record layout and keeps direct references to its root ConstraintLayout
 * and its two text views. Both inflate overloads build the view tree and hand it to bind, which
 * looks up each required child by id and fails at once with the missing resource name, so an
 * instance built here always holds non-null views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.liba_power.R;

public final class AskBinderOrderRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vATvTimeSurplus;

  @NonNull
  public final AppCompatTextView vATvTitleTimeSurplus;

  public AskBinderOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vATvTimeSurplus, @NonNull AppCompatTextView vATvTitleTimeSurplus) {
    this.rootView = rootView;
    this.vATvTimeSurplus = vATvTimeSurplus;
    this.vATvTitleTimeSurplus = vATvTitleTimeSurplus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskBinderOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskBinderOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies layout params; attaching is then done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lj_ask_binder_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskBinderOrderRecordBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a miss reports the right resource
    int id;
    // Each lookup miss breaks out of this labeled block to the error path below; reaching the
    // return means both views were found.
    missingId: {
      id = R.id.vATvTimeSurplus;
      AppCompatTextView vATvTimeSurplus = ViewBindings.findChildViewById(rootView, id);
      if (vATvTimeSurplus == null) {
        break missingId;
      }

      id = R.id.vATvTitleTimeSurplus;
      AppCompatTextView vATvTitleTimeSurplus = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitleTimeSurplus == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AskBinderOrderRecordBinding((ConstraintLayout) rootView, vATvTimeSurplus,
          vATvTitleTimeSurplus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
