/*
 * Binds a reply row layout to typed references for its eight child views, so callers reach each
 * view through a field instead of repeated lookups. The inflate overloads inflate the layout, may
 * add it to a parent, and then hand the root to bind. bind looks up every child by id and builds
 * the holder, while the constructor only stores the references. The root must be a
 * ConstraintLayout, because bind casts it to one before construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.liba_power.R;

public final class AskBinderQuestionDetailReplyBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; every child field below is found
   * inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvAsk;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final AppCompatTextView vATvIntro;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final LinearLayoutCompat vLlLock;

  @NonNull
  public final View vViewLine;

  /**
   * Stores views that are already resolved and does no lookup or checking itself, so any caller
   * other than bind must pass views taken from the same layout.
   */
  public AskBinderQuestionDetailReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvAsk,
      @NonNull AppCompatTextView vATvContent, @NonNull AppCompatTextView vATvIntro,
      @NonNull AppCompatTextView vATvName, @NonNull AppCompatTextView vATvTime,
      @NonNull LinearLayoutCompat vLlLock, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.vAIvIcon = vAIvIcon;
    this.vATvAsk = vATvAsk;
    this.vATvContent = vATvContent;
    this.vATvIntro = vATvIntro;
    this.vATvName = vATvName;
    this.vATvTime = vATvTime;
    this.vLlLock = vLlLock;
    this.vViewLine = vViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskBinderQuestionDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskBinderQuestionDetailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; when attachToParent is true the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lj_ask_binder_question_detail_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskBinderQuestionDetailReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a view is absent the break leaves id
    // holding that view's id for the error below. Lookups run in field order and stop at the first
    // missing view.
    missingId: {
      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvAsk;
      AppCompatTextView vATvAsk = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vATvAsk == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vATvIntro;
      AppCompatTextView vATvIntro = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vATvIntro == null) {
        break missingId;
      }

      id = R.id.vATvName;
      AppCompatTextView vATvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vATvName == null) {
        break missingId;
      }

      id = R.id.vATvTime;
      AppCompatTextView vATvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vATvTime == null) {
        break missingId;
      }

      id = R.id.vLlLock;
      LinearLayoutCompat vLlLock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLlLock == null) {
        break missingId;
      }

      id = R.id.vViewLine;
      View vViewLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AskBinderQuestionDetailReplyBinding((ConstraintLayout) rootView, vAIvIcon,
          vATvAsk, vATvContent, vATvIntro, vATvName, vATvTime, vLlLock, vViewLine);
    }
    // Turns the numeric id into its resource name so the exception names the missing view. For
    // example, a layout lacking vATvTime passes the first five lookups and then fails here with
    // that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
