/*
 * Plain view binding for the lj_ask_binder_question_detail_reply_voice layout, whose root is a
 * ConstraintLayout. bind looks up twelve child views by ID in a fixed order, and the first one it
 * cannot find stops the search and is named in a NullPointerException. inflate inflates the layout
 * detached, optionally adds it to the parent, then hands the root to bind. The resulting object
 * only holds final view references and keeps no other state.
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

public final class AskBinderQuestionDetailReplyVoiceBinding
  implements ViewBinding
{
  /**
   * The inflated root itself, returned by getRoot.
   */
  public final ConstraintLayout rootView;
  public final AppCompatImageView vAIvIcon;
  public final AppCompatImageView vAIvLock;
  public final AppCompatImageView vAIvVoice;
  public final AppCompatTextView vATvAsk;
  public final AppCompatTextView vATvFreeLine;
  public final AppCompatTextView vATvIntro;
  public final AppCompatTextView vATvName;
  public final AppCompatTextView vATvSeconds;
  public final AppCompatTextView vATvTime;
  public final LinearLayoutCompat vLlFreeLine;
  public final LinearLayoutCompat vLlVoice;
  public final View vViewLine;
  
  /**
   * Performs no null checks, so only bind guarantees every view here is present.
   */
  public AskBinderQuestionDetailReplyVoiceBinding(ConstraintLayout rootView, AppCompatImageView vAIvIcon, AppCompatImageView vAIvLock, AppCompatImageView vAIvVoice, AppCompatTextView vATvAsk, AppCompatTextView vATvFreeLine, AppCompatTextView vATvIntro, AppCompatTextView vATvName, AppCompatTextView vATvSeconds, AppCompatTextView vATvTime, LinearLayoutCompat vLlFreeLine, LinearLayoutCompat vLlVoice, View vViewLine)
  {
    this.rootView = rootView;
    this.vAIvIcon = vAIvIcon;
    this.vAIvLock = vAIvLock;
    this.vAIvVoice = vAIvVoice;
    this.vATvAsk = vATvAsk;
    this.vATvFreeLine = vATvFreeLine;
    this.vATvIntro = vATvIntro;
    this.vATvName = vATvName;
    this.vATvSeconds = vATvSeconds;
    this.vATvTime = vATvTime;
    this.vLlFreeLine = vLlFreeLine;
    this.vLlVoice = vLlVoice;
    this.vViewLine = vViewLine;
  }
  
  /**
   * rootView must be a ConstraintLayout, otherwise the cast when building the result throws
   * ClassCastException.
   */
  public static AskBinderQuestionDetailReplyVoiceBinding bind(View rootView)
  {
    // id always holds the ID currently being searched, so after a failed lookup it names exactly
    // the missing view; for example, if vATvAsk is absent, the search stops there and the message
    // reports R.id.vATvAsk.
    int id = R.id.vAIvIcon;
    AppCompatImageView vAIvIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
    if (vAIvIcon != null)
    {
      id = R.id.vAIvLock;
      AppCompatImageView vAIvLock = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (vAIvLock != null)
      {
        id = R.id.vAIvVoice;
        AppCompatImageView vAIvVoice = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (vAIvVoice != null)
        {
          id = R.id.vATvAsk;
          AppCompatTextView vATvAsk = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
          if (vATvAsk != null)
          {
            id = R.id.vATvFreeLine;
            AppCompatTextView vATvFreeLine = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (vATvFreeLine != null)
            {
              id = R.id.vATvIntro;
              AppCompatTextView vATvIntro = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
              if (vATvIntro != null)
              {
                id = R.id.vATvName;
                AppCompatTextView vATvName = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                if (vATvName != null)
                {
                  id = R.id.vATvSeconds;
                  AppCompatTextView vATvSeconds = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                  if (vATvSeconds != null)
                  {
                    id = R.id.vATvTime;
                    AppCompatTextView vATvTime = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                    if (vATvTime != null)
                    {
                      id = R.id.vLlFreeLine;
                      LinearLayoutCompat vLlFreeLine = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                      if (vLlFreeLine != null)
                      {
                        id = R.id.vLlVoice;
                        LinearLayoutCompat vLlVoice = (LinearLayoutCompat)ViewBindings.findChildViewById(rootView, id);
                        if (vLlVoice != null)
                        {
                          id = R.id.vViewLine;
                          // The divider is kept as a plain View, so no cast is needed.
                          View vViewLine = ViewBindings.findChildViewById(rootView, id);
                          if (vViewLine != null) {
                            return new AskBinderQuestionDetailReplyVoiceBinding((ConstraintLayout)rootView, vAIvIcon, vAIvLock, vAIvVoice, vATvAsk, vATvFreeLine, vATvIntro, vATvName, vATvSeconds, vATvTime, vLlFreeLine, vLlVoice, vViewLine);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
    // into its full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder message = new StringBuilder("Missing required view with ID: ");
    message.append(resourceName);
    throw new NullPointerException(message.toString());
  }
  
  public static AskBinderQuestionDetailReplyVoiceBinding inflate(LayoutInflater inflater)
  {
    // Without a parent, the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }
  
  public static AskBinderQuestionDetailReplyVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.lj_ask_binder_question_detail_reply_voice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Views are bound after any attaching, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
