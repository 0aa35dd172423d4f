/*
 * A view binding for the order-code guide dialog that looks up its child views by id, with no data
 * binding or observers. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each required id in turn and stops at the first one that is missing. On success it
 * builds an immutable holder of the root and the six children.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * View binding for dramevex_dialog_order_code_find_guide. All six child views are required.
 */
public final class DialogOrderCodeFindGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivAlipay;

  public final ImageView ivCancel;

  public final ImageView ivWechat;

  public final TextView tvAlipayTip;

  public final TextView tvTitle;

  public final TextView tvWeChatTip;

  public DialogOrderCodeFindGuideBinding(ConstraintLayout rootView,
      ImageView ivAlipay, ImageView ivCancel, ImageView ivWechat,
      TextView tvAlipayTip, TextView tvTitle, TextView tvWeChatTip) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivCancel = ivCancel;
    this.ivWechat = ivWechat;
    this.tvAlipayTip = tvAlipayTip;
    this.tvTitle = tvTitle;
    this.tvWeChatTip = tvWeChatTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOrderCodeFindGuideBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root.
    return inflate(inflater, null, false);
  }

  public static DialogOrderCodeFindGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control;
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dramevex_dialog_order_code_find_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderCodeFindGuideBinding bind(View rootView) {
    // id is written before each lookup so the failure path below can name the id that was not
    // found.
    int id;
    // A labelled block: any break skips the constructor and falls through to the throw, so a
    // partly found set of views never produces a binding.
    missingId: {
      id = R.id.ivAlipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvAlipayTip;
      TextView tvAlipayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChatTip;
      TextView tvWeChatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children exist.
      return new DialogOrderCodeFindGuideBinding((ConstraintLayout) rootView, ivAlipay, ivCancel,
          ivWechat, tvAlipayTip, tvTitle, tvWeChatTip);
    }
    // getResourceName turns the numeric id into its resource name, giving a readable message for
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
