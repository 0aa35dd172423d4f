/*
 * Binds the lj_ask_dialog_submit_intro layout. inflate creates the view tree and hands its root to
 * bind, which looks up seven required children by id and builds an instance holding them as final
 * fields next to the ConstraintLayout root. The first id that cannot be found ends the lookup with
 * a NullPointerException carrying that id's resource name. So a returned instance always has every
 * field set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

/**
 * Des:提交界面介绍
 */
public final class AskDialogSubmitIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView askExampleContentView;

  @NonNull
  public final AppCompatTextView askExampleReportView;

  @NonNull
  public final AppCompatTextView askExampleTitleView;

  @NonNull
  public final AppCompatTextView askIntroView;

  @NonNull
  public final AppCompatImageView closeView;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView introImgRecyclerView;

  @NonNull
  public final AppCompatImageView teacherIconView;

  public AskDialogSubmitIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView askExampleContentView,
      @NonNull AppCompatTextView askExampleReportView,
      @NonNull AppCompatTextView askExampleTitleView, @NonNull AppCompatTextView askIntroView,
      @NonNull AppCompatImageView closeView, @NonNull RecyclerView introImgRecyclerView,
      @NonNull AppCompatImageView teacherIconView) {
    this.rootView = rootView;
    this.askExampleContentView = askExampleContentView;
    this.askExampleReportView = askExampleReportView;
    this.askExampleTitleView = askExampleTitleView;
    this.askIntroView = askIntroView;
    this.closeView = closeView;
    this.introImgRecyclerView = introImgRecyclerView;
    this.teacherIconView = teacherIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters from
   * this call.
   */
  @NonNull
  public static AskDialogSubmitIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskDialogSubmitIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root instead of the parent. Attaching is
    // then done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lj_ask_dialog_submit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The local id is reassigned before each lookup, so on failure it still names the view that was
   * not found. Lookups run in the order shown and stop at the first miss.
   */
  @NonNull
  public static AskDialogSubmitIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ask_example_content_view;
      AppCompatTextView askExampleContentView = ViewBindings.findChildViewById(rootView, id);
      if (askExampleContentView == null) {
        break missingId;
      }

      id = R.id.ask_example_report_view;
      AppCompatTextView askExampleReportView = ViewBindings.findChildViewById(rootView, id);
      if (askExampleReportView == null) {
        break missingId;
      }

      id = R.id.ask_example_title_view;
      AppCompatTextView askExampleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (askExampleTitleView == null) {
        break missingId;
      }

      id = R.id.ask_intro_view;
      AppCompatTextView askIntroView = ViewBindings.findChildViewById(rootView, id);
      if (askIntroView == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.intro_img_recycler_view;
      RecyclerView introImgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (introImgRecyclerView == null) {
        break missingId;
      }

      id = R.id.teacher_icon_view;
      AppCompatImageView teacherIconView = ViewBindings.findChildViewById(rootView, id);
      if (teacherIconView == null) {
        break missingId;
      }

      // The root cast is unchecked: a layout whose top element is not a ConstraintLayout throws
      // ClassCastException here, after all seven child lookups have passed.
      return new AskDialogSubmitIntroBinding((ConstraintLayout) rootView, askExampleContentView,
          askExampleReportView, askExampleTitleView, askIntroView, closeView, introImgRecyclerView,
          teacherIconView);
    }
    // Reached only by a break from the labeled block. getResourceName turns the failed id into its
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
