/*
 * Wraps the order-item layout's root and eleven child views so callers reach them through fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each child by id in a fixed order. It either builds the holder or
 * throws, naming the first id it could not find. Every field is assigned once in the constructor
 * and never changes.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.fortunetelling.corelibrary.R;

public final class CalravioOrderItemBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to ConstraintLayout, so a root of
   * another type fails with a class cast error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnCopy;

  /**
   * Typed as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTip;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public CalravioOrderItemBinding(@NonNull ConstraintLayout root, @NonNull TextView btnCopy,
      @NonNull View divider, @NonNull TextView tvDate, @NonNull TextView tvDateTip,
      @NonNull TextView tvDetails, @NonNull TextView tvName, @NonNull TextView tvNameTip,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberTip, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.tvDate = tvDate;
    this.tvDateTip = tvDateTip;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvNumber = tvNumber;
    this.tvNumberTip = tvNumberTip;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so attaching or removing it moves the whole item.
    return root;
  }

  @NonNull
  public static CalravioOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalravioOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, and attaching, when asked, is done by a separate
    // addView. parent must be non-null when attachToParent is true, or addView throws. Passing a
    // parent without attaching still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.dramevex_item_calravio_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalravioOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds that lookup's resource id.
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById searches below rootView. The lookups run in this fixed order, so if both
      // btnCopy and tvTitle are missing, the error names btnCopy.
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTip;
      TextView tvDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTip;
      TextView tvNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new CalravioOrderItemBinding((ConstraintLayout) rootView, btnCopy, divider, tvDate,
          tvDateTip, tvDetails, tvName, tvNameTip, tvNumber, tvNumberTip, tvStatus, tvTitle);
    }
    // id holds the last id tried, which is the one that came back null. Its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
