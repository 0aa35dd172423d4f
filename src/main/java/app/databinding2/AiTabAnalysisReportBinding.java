/*
 * Holds typed references to a layout's root ConstraintLayout, one ImageView and two TextViews,
 * built either by inflating the layout or by wrapping a view that already exists. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class AiTabAnalysisReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTab;

  public AiTabAnalysisReportBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivLabel,
      @NonNull TextView tvLabel, @NonNull TextView tvTab) {
    this.root = root;
    this.ivLabel = ivLabel;
    this.tvLabel = tvLabel;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiTabAnalysisReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTabAnalysisReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params; when
    // attachToParent is true it is added afterwards by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lj_ai_tab_analysis_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTabAnalysisReportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id that was not
    // found, so the code after the block can report it.
    missingId: {
      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new AiTabAnalysisReportBinding((ConstraintLayout) rootView, ivLabel, tvLabel, tvTab);
    }
    // Reached only when a child is missing; for example, if tvLabel is absent, id equals
    // R.id.tvLabel and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
