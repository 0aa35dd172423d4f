/*
 * Wraps one inflated lj_ai_item_analysis_report_normal layout, keeping its root and eight child
 * views as final fields. inflate builds the view tree and then calls bind. bind looks up each
 * child by ID and throws as soon as one is absent, so a returned binding never has a null view
 * field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.liba_power.R;

public final class ItemAnalysisReportNormalBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout block;

  public final ConstraintLayout blockUnLock;

  public final ImageView ivIcon;

  public final ImageView ivMask;

  public final TextView tvDesc;

  public final TextView tvIntro;

  public final TextView tvTitle;

  public final TextView tvUnLock;

  public ItemAnalysisReportNormalBinding(ConstraintLayout root,
      ConstraintLayout block, ConstraintLayout blockUnLock,
      ImageView ivIcon, ImageView ivMask, TextView tvDesc,
      TextView tvIntro, TextView tvTitle, TextView tvUnLock) {
    this.root = root;
    this.block = block;
    this.blockUnLock = blockUnLock;
    this.ivIcon = ivIcon;
    this.ivMask = ivMask;
    this.tvDesc = tvDesc;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.tvUnLock = tvUnLock;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Produces a detached view with no parent, and nothing is added to any container.
   */
  public static ItemAnalysisReportNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAnalysisReportNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout's own root rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lj_ai_item_analysis_report_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAnalysisReportNormalBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first missing view. For example, if ivIcon is absent, id holds
    // R.id.ivIcon and tvDesc through tvUnLock are never looked up.
    missingId: {
      id = R.id.block;
      ConstraintLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockUnLock;
      ConstraintLayout blockUnLock = ViewBindings.findChildViewById(rootView, id);
      if (blockUnLock == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnLock;
      TextView tvUnLock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLock == null) {
        break missingId;
      }

      // rootView is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemAnalysisReportNormalBinding((ConstraintLayout) rootView, block, blockUnLock,
          ivIcon, ivMask, tvDesc, tvIntro, tvTitle, tvUnLock);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
