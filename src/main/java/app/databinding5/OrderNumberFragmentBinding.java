/*
 * Gives typed access to the views of the order-number fragment layout through view binding,
 * without data binding. inflate always inflates detached and adds the root to the parent only on
 * request. bind then looks up each required child by id and throws on the first one missing.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.corelibrary.R;

public final class OrderNumberFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout blockContent;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnProblem;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final EditText etOrderCode;

  @NonNull
  public final TextView tvOrderProblem;

  @NonNull
  public final TextView tvTitle;

  public OrderNumberFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout blockContent, @NonNull ImageView btnClear,
      @NonNull TextView btnProblem, @NonNull TextView btnSearch, @NonNull TextView btnService,
      @NonNull EditText etOrderCode, @NonNull TextView tvOrderProblem, @NonNull TextView tvTitle) {
    this.root = root;
    this.blockContent = blockContent;
    this.btnClear = btnClear;
    this.btnProblem = btnProblem;
    this.btnSearch = btnSearch;
    this.btnService = btnService;
    this.etOrderCode = etOrderCode;
    this.tvOrderProblem = tvOrderProblem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, though layout params still come from the parent when one is
    // given. Attaching is done by addView below, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dramevex_fragment_calravio_order_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNumberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the view it failed
    // on. For example, if btnSearch is absent, the lookups stop with id equal to R.id.btnSearch
    // and the exception names that resource.
    missingId: {
      id = R.id.blockContent;
      ConstraintLayout blockContent = ViewBindings.findChildViewById(rootView, id);
      if (blockContent == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnProblem;
      TextView btnProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnProblem == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnService;
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.etOrderCode;
      EditText etOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (etOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderProblem;
      TextView tvOrderProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProblem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new OrderNumberFragmentBinding((ConstraintLayout) rootView, blockContent, btnClear,
          btnProblem, btnSearch, btnService, etOrderCode, tvOrderProblem, tvTitle);
    }
    // Reached only after a break; getResourceName turns the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
