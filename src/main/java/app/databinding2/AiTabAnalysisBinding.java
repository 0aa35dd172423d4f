/*
 * Wraps the lj_ai_tab_analysis layout, a FrameLayout root holding an ImageView and a TextView, in
 * a ViewBinding. Both inflate overloads end in bind. bind looks up the two children by id and, on
 * the first id it cannot find, throws an exception naming that id, so a returned binding has every
 * field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_power.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiTabAnalysisBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final TextView tvTab;

  public AiTabAnalysisBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabIndicator,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTabAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTabAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it, while attaching is done by
    // hand below. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lj_ai_tab_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTabAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the missing view's id for the error message below.
    missingId: {
      id = R.id.ivTabIndicator;
      ImageView ivTabIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new AiTabAnalysisBinding((FrameLayout) rootView, ivTabIndicator, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
