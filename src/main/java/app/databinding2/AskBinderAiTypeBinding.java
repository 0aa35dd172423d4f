/*
 * Builds a ViewBinding for the lj_ask_binder_ai_type layout: a ConstraintLayout root containing an
 * icon, a text view, an inner ConstraintLayout and a TagFlowLayout. inflate creates the view tree
 * and hands it to bind. bind resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id missing from the tree.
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

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.liba_power.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AskBinderAiTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final ConstraintLayout vClContent;

  @NonNull
  public final TagFlowLayout vTagFlowLayout;

  public AskBinderAiTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvContent,
      @NonNull ConstraintLayout vClContent, @NonNull TagFlowLayout vTagFlowLayout) {
    this.rootView = rootView;
    this.vAIvIcon = vAIvIcon;
    this.vATvContent = vATvContent;
    this.vClContent = vClContent;
    this.vTagFlowLayout = vTagFlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskBinderAiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskBinderAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root matching layout params, while attaching stays under
    // the attachToParent flag. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.lj_ask_binder_ai_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskBinderAiTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id still holds that view's resource
    // id when control leaves the block.
    missingId: {
      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vClContent;
      ConstraintLayout vClContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vClContent == null) {
        break missingId;
      }

      id = R.id.vTagFlowLayout;
      TagFlowLayout vTagFlowLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (vTagFlowLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // throws ClassCastException rather than the missing-view error.
      return new AskBinderAiTypeBinding((ConstraintLayout) rootView, vAIvIcon, vATvContent,
          vClContent, vTagFlowLayout);
    }
    // getResourceName turns the numeric id into its resource name so the exception message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
