/*
 * Holds one inflated score-report layout and exposes its root ConstraintLayout and ten child views
 * as final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind resolves every child by resource id in a fixed order and builds the instance only
 * when all of them are found; otherwise it throws, naming the first id it could not find.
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
import oms.mmc.liba_power.tarot.widget.CircularProgressView;

public final class AiReportScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout without a check.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout block;

  @NonNull
  public final ConstraintLayout blockUnLock;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final CircularProgressView pvScore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScanner;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checks of its own; bind passes only views it actually found in the
   * layout.
   */
  public AiReportScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout block,
      @NonNull ConstraintLayout blockUnLock, @NonNull ImageView ivMask,
      @NonNull CircularProgressView pvScore, @NonNull TextView tvDesc, @NonNull TextView tvIntro,
      @NonNull TextView tvLabel, @NonNull TextView tvScanner, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.block = block;
    this.blockUnLock = blockUnLock;
    this.ivMask = ivMask;
    this.pvScore = pvScore;
    this.tvDesc = tvDesc;
    this.tvIntro = tvIntro;
    this.tvLabel = tvLabel;
    this.tvScanner = tvScanner;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReportScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReportScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent still
    // supplies the root's layout params, and the view is added manually below, so bind receives
    // the layout's own root and not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.lj_ai_item_analysis_report_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiReportScoreBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block; only a complete set reaches the
    // constructor call at its end.
    missingId: {
      id = R.id.block;
      // The lookup searches the views beneath rootView, not rootView itself.
      ConstraintLayout block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.blockUnLock;
      ConstraintLayout blockUnLock = ViewBindings.findChildViewById(rootView, id);
      if (blockUnLock == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.pvScore;
      CircularProgressView pvScore = ViewBindings.findChildViewById(rootView, id);
      if (pvScore == null) {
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

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvScanner;
      TextView tvScanner = ViewBindings.findChildViewById(rootView, id);
      if (tvScanner == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AiReportScoreBinding((ConstraintLayout) rootView, block, blockUnLock, ivMask,
          pvScore, tvDesc, tvIntro, tvLabel, tvScanner, tvScore, tvTitle);
    }
    // For example, if ivMask is absent, id equals R.id.ivMask here and the message carries its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
