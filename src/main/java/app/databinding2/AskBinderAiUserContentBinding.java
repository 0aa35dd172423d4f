/*
 * Wraps a layout made of a root ConstraintLayout with an icon and a content text view, both from
 * AppCompat. The inflate overloads inflate the layout and hand the result to bind. bind resolves
 * both children by id and returns the binding only when each one is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class AskBinderAiUserContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvContent;

  public AskBinderAiUserContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvContent) {
    this.root = root;
    this.vAIvIcon = vAIvIcon;
    this.vATvContent = vATvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskBinderAiUserContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskBinderAiUserContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView later keeps the parent's layout params during
    // inflation; attachToParent true with a null parent would throw on addView.
    View root = inflater.inflate(R.layout.lj_ask_binder_ai_user_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskBinderAiUserContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left through break it names the
    // child that could not be found.
    missingId: {
      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      // The root is cast without a check, so rootView must be the layout's ConstraintLayout.
      return new AskBinderAiUserContentBinding((ConstraintLayout) rootView, vAIvIcon, vATvContent);
    }
    // The failure path turns the missing id into its resource name; if vATvContent is absent, the
    // message ends with that view's qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
