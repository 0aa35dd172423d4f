/*
 * Wraps one inflated question-detail title layout in a plain view binding that holds final
 * references to nineteen child views plus the ConstraintLayout root. The inflate overloads build
 * that layout and hand the result to bind. bind looks up every child by id in a fixed order and
 * either builds the binding with all of them or throws, naming the first id it could not find. No
 * field can be reassigned after construction, so an instance stays tied to the one view tree it
 * was built from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class AskBinderQuestionDetailTitleBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind only succeeds when the root it
   * is given can be cast to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView vAIvDoubleRecordLove;

  public final AppCompatImageView vAIvFemaleIcon;

  public final AppCompatImageView vAIvIcon;

  public final AppCompatImageView vAIvMaleIcon;

  public final AppCompatTextView vATvBirthday;

  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvFemaleBirthday;

  public final AppCompatTextView vATvFemaleName;

  public final AppCompatTextView vATvMaleBirthday;

  public final AppCompatTextView vATvMaleName;

  public final AppCompatTextView vATvName;

  public final AppCompatTextView vATvTime;

  public final AppCompatTextView vATvTitle;

  public final AppCompatTextView vATvType;

  public final ConstraintLayout vClDoubleRecord;

  public final ConstraintLayout vClRecord;

  public final LinearLayoutCompat vLlRecord;

  public final View vViewLine;

  public final View vViewLine2;

  /**
   * Stores views that are already resolved and does no lookup or null check of its own, so a
   * caller other than bind must pass non-null children taken from the same tree.
   */
  public AskBinderQuestionDetailTitleBinding(ConstraintLayout rootView,
      AppCompatImageView vAIvDoubleRecordLove,
      AppCompatImageView vAIvFemaleIcon, AppCompatImageView vAIvIcon,
      AppCompatImageView vAIvMaleIcon, AppCompatTextView vATvBirthday,
      AppCompatTextView vATvContent, AppCompatTextView vATvFemaleBirthday,
      AppCompatTextView vATvFemaleName, AppCompatTextView vATvMaleBirthday,
      AppCompatTextView vATvMaleName, AppCompatTextView vATvName,
      AppCompatTextView vATvTime, AppCompatTextView vATvTitle,
      AppCompatTextView vATvType, ConstraintLayout vClDoubleRecord,
      ConstraintLayout vClRecord, LinearLayoutCompat vLlRecord,
      View vViewLine, View vViewLine2) {
    this.rootView = rootView;
    this.vAIvDoubleRecordLove = vAIvDoubleRecordLove;
    this.vAIvFemaleIcon = vAIvFemaleIcon;
    this.vAIvIcon = vAIvIcon;
    this.vAIvMaleIcon = vAIvMaleIcon;
    this.vATvBirthday = vATvBirthday;
    this.vATvContent = vATvContent;
    this.vATvFemaleBirthday = vATvFemaleBirthday;
    this.vATvFemaleName = vATvFemaleName;
    this.vATvMaleBirthday = vATvMaleBirthday;
    this.vATvMaleName = vATvMaleName;
    this.vATvName = vATvName;
    this.vATvTime = vATvTime;
    this.vATvTitle = vATvTitle;
    this.vATvType = vATvType;
    this.vClDoubleRecord = vClDoubleRecord;
    this.vClRecord = vClRecord;
    this.vLlRecord = vLlRecord;
    this.vViewLine = vViewLine;
    this.vViewLine2 = vViewLine2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  public static AskBinderQuestionDetailTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AskBinderQuestionDetailTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, while
    // the parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.lj_ask_binder_question_detail_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById against rootView; all nineteen lookups
   * must succeed before any binding object exists.
   */
  public static AskBinderQuestionDetailTitleBinding bind(View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // The labeled block works like a goto: each failed lookup breaks past the return and leaves id
    // set to the id just tried. For example, if vATvContent is absent, the first five lookups
    // succeed, id ends as R.id.vATvContent, and the exception below names that resource.
    missingId: {
      id = R.id.vAIvDoubleRecordLove;
      AppCompatImageView vAIvDoubleRecordLove = ViewBindings.findChildViewById(rootView, id);
      if (vAIvDoubleRecordLove == null) {
        break missingId;
      }

      id = R.id.vAIvFemaleIcon;
      AppCompatImageView vAIvFemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvFemaleIcon == null) {
        break missingId;
      }

      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vAIvMaleIcon;
      AppCompatImageView vAIvMaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvMaleIcon == null) {
        break missingId;
      }

      id = R.id.vATvBirthday;
      AppCompatTextView vATvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vATvBirthday == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vATvFemaleBirthday;
      AppCompatTextView vATvFemaleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vATvFemaleBirthday == null) {
        break missingId;
      }

      id = R.id.vATvFemaleName;
      AppCompatTextView vATvFemaleName = ViewBindings.findChildViewById(rootView, id);
      if (vATvFemaleName == null) {
        break missingId;
      }

      id = R.id.vATvMaleBirthday;
      AppCompatTextView vATvMaleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vATvMaleBirthday == null) {
        break missingId;
      }

      id = R.id.vATvMaleName;
      AppCompatTextView vATvMaleName = ViewBindings.findChildViewById(rootView, id);
      if (vATvMaleName == null) {
        break missingId;
      }

      id = R.id.vATvName;
      AppCompatTextView vATvName = ViewBindings.findChildViewById(rootView, id);
      if (vATvName == null) {
        break missingId;
      }

      id = R.id.vATvTime;
      AppCompatTextView vATvTime = ViewBindings.findChildViewById(rootView, id);
      if (vATvTime == null) {
        break missingId;
      }

      id = R.id.vATvTitle;
      AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle == null) {
        break missingId;
      }

      id = R.id.vATvType;
      AppCompatTextView vATvType = ViewBindings.findChildViewById(rootView, id);
      if (vATvType == null) {
        break missingId;
      }

      id = R.id.vClDoubleRecord;
      ConstraintLayout vClDoubleRecord = ViewBindings.findChildViewById(rootView, id);
      if (vClDoubleRecord == null) {
        break missingId;
      }

      id = R.id.vClRecord;
      ConstraintLayout vClRecord = ViewBindings.findChildViewById(rootView, id);
      if (vClRecord == null) {
        break missingId;
      }

      id = R.id.vLlRecord;
      LinearLayoutCompat vLlRecord = ViewBindings.findChildViewById(rootView, id);
      if (vLlRecord == null) {
        break missingId;
      }

      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      id = R.id.vViewLine2;
      View vViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new AskBinderQuestionDetailTitleBinding((ConstraintLayout) rootView,
          vAIvDoubleRecordLove, vAIvFemaleIcon, vAIvIcon, vAIvMaleIcon, vATvBirthday, vATvContent,
          vATvFemaleBirthday, vATvFemaleName, vATvMaleBirthday, vATvMaleName, vATvName, vATvTime,
          vATvTitle, vATvType, vClDoubleRecord, vClRecord, vLlRecord, vViewLine, vViewLine2);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
