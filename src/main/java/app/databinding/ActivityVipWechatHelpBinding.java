/*
 * Holds direct references to the views of the lj_plug_activity_vip_wechat_help layout, so callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up each of ten required children by id in a fixed order, and builds
 * the binding only when every lookup succeeds. The root must be a ConstraintLayout because bind
 * casts it, and getRoot returns that same view. If a child is absent, bind stops at the first
 * missing id and throws with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;

public final class ActivityVipWechatHelpBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BaseTopView vBaseTopView;

  public final ConstraintLayout vClCard;

  public final ImageView vIvCode;

  public final LinearLayout vLlWechatNum;

  public final RecyclerView vRvIntro;

  public final TextView vTvCopy;

  public final TextView vTvIntoDes;

  public final TextView vTvSaveCode;

  public final TextView vTvTitle2;

  public final TextView vTvWeChatNum;

  public ActivityVipWechatHelpBinding(ConstraintLayout rootView,
      BaseTopView vBaseTopView, ConstraintLayout vClCard,
      ImageView vIvCode, LinearLayout vLlWechatNum,
      RecyclerView vRvIntro, TextView vTvCopy, TextView vTvIntoDes,
      TextView vTvSaveCode, TextView vTvTitle2, TextView vTvWeChatNum) {
    this.rootView = rootView;
    this.vBaseTopView = vBaseTopView;
    this.vClCard = vClCard;
    this.vIvCode = vIvCode;
    this.vLlWechatNum = vLlWechatNum;
    this.vRvIntro = vRvIntro;
    this.vTvCopy = vTvCopy;
    this.vTvIntoDes = vTvIntoDes;
    this.vTvSaveCode = vTvSaveCode;
    this.vTvTitle2 = vTvTitle2;
    this.vTvWeChatNum = vTvWeChatNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and gets no layout
   * params from a parent.
   */
  public static ActivityVipWechatHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVipWechatHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false, and the view is added by hand below.
    // This way bind receives the inflated root itself and not the parent, which the inflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.lj_plug_activity_vip_wechat_help, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVipWechatHelpBinding bind(View rootView) {
    // Leaving the block means a required view is absent; id holds the one that was missing.
    int id;
    missingId: {
      id = R.id.vBaseTopView;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // the id is absent, which takes the break below.
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vClCard;
      ConstraintLayout vClCard = ViewBindings.findChildViewById(rootView, id);
      if (vClCard == null) {
        break missingId;
      }

      id = R.id.vIvCode;
      ImageView vIvCode = ViewBindings.findChildViewById(rootView, id);
      if (vIvCode == null) {
        break missingId;
      }

      id = R.id.vLlWechatNum;
      LinearLayout vLlWechatNum = ViewBindings.findChildViewById(rootView, id);
      if (vLlWechatNum == null) {
        break missingId;
      }

      id = R.id.vRvIntro;
      RecyclerView vRvIntro = ViewBindings.findChildViewById(rootView, id);
      if (vRvIntro == null) {
        break missingId;
      }

      id = R.id.vTvCopy;
      TextView vTvCopy = ViewBindings.findChildViewById(rootView, id);
      if (vTvCopy == null) {
        break missingId;
      }

      id = R.id.vTvIntoDes;
      TextView vTvIntoDes = ViewBindings.findChildViewById(rootView, id);
      if (vTvIntoDes == null) {
        break missingId;
      }

      id = R.id.vTvSaveCode;
      TextView vTvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (vTvSaveCode == null) {
        break missingId;
      }

      id = R.id.vTvTitle2;
      TextView vTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vTvTitle2 == null) {
        break missingId;
      }

      id = R.id.vTvWeChatNum;
      TextView vTvWeChatNum = ViewBindings.findChildViewById(rootView, id);
      if (vTvWeChatNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ActivityVipWechatHelpBinding((ConstraintLayout) rootView, vBaseTopView, vClCard,
          vIvCode, vLlWechatNum, vRvIntro, vTvCopy, vTvIntoDes, vTvSaveCode, vTvTitle2,
          vTvWeChatNum);
    }
    // id still holds the value of the failed lookup, because later lookups never ran. For example,
    // if only vIvCode is missing, the message names R.id.vIvCode's package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
