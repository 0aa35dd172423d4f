/*
 * Holds typed references to an inflated report layout: its root ConstraintLayout, the report
 * RecyclerView and the multiple-user view. Both inflate overloads inflate the layout without
 * attaching it, add the root to the parent when asked, and then pass the root to bind. bind looks
 * up each child by id and builds the instance. Callers reach the views only through the final
 * fields, which never change after construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;

public final class AiFmAnalysisReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  public AiFmAnalysisReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReport, @NonNull MultipleUserView vMultipleUserView) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.vMultipleUserView = vMultipleUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFmAnalysisReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFmAnalysisReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the inflater from attaching, so the
    // root is added to the parent at most once.
    View root = inflater.inflate(R.layout.lj_ai_fm_analysis_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFmAnalysisReportBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception below, with id
    // still naming the view that was missing. Reaching the return means both children were found.
    // The root must be a ConstraintLayout, or the cast throws.
    missingId: {
      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.vMultipleUserView;
      MultipleUserView vMultipleUserView = ViewBindings.findChildViewById(rootView, id);
      if (vMultipleUserView == null) {
        break missingId;
      }

      return new AiFmAnalysisReportBinding((ConstraintLayout) rootView, rvReport,
          vMultipleUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
