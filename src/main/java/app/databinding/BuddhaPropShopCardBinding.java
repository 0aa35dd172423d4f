/*
 * View binding for the prop shop card layout: an icon, title, description, price and go label
 * inside a ConstraintLayout that is also the root. inflate creates the layout and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all five
 * are found. A missing child stops the lookup at the first absent id and raises an exception
 * naming that resource, so the layout and this class must keep the same ids.
 */
package app.databinding;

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

import oms.mmc.dramevex.plug.R;

/**
 * 供佛购买道具组件
 */
public final class BuddhaPropShopCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * 道具图标
   */
  @NonNull
  public final AppCompatImageView vACIVIcon;

  /**
   * 道具描述
   */
  @NonNull
  public final AppCompatTextView vACTVContent;

  /**
   * 前往
   */
  @NonNull
  public final AppCompatTextView vACTVGo;

  /**
   * 道具价格
   */
  @NonNull
  public final AppCompatTextView vACTVPrice;

  /**
   * 道具标题
   */
  @NonNull
  public final AppCompatTextView vACTVTitle;

  /**
   * 总布局
   */
  @NonNull
  public final ConstraintLayout vCLParent;

  public BuddhaPropShopCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView vACIVIcon, @NonNull AppCompatTextView vACTVContent,
      @NonNull AppCompatTextView vACTVGo, @NonNull AppCompatTextView vACTVPrice,
      @NonNull AppCompatTextView vACTVTitle, @NonNull ConstraintLayout vCLParent) {
    this.root = root;
    this.vACIVIcon = vACIVIcon;
    this.vACTVContent = vACTVContent;
    this.vACTVGo = vACTVGo;
    this.vACTVPrice = vACTVPrice;
    this.vACTVTitle = vACTVTitle;
    this.vCLParent = vCLParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuddhaPropShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddhaPropShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflate would then return the parent instead of the
    // layout root; attaching by hand keeps root as the inflated card. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lj_plug_binder_buddha_prop_shop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddhaPropShopCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the labelled block, id still holds the resource that was missing.
    missingId: {
      id = R.id.vACIVIcon;
      AppCompatImageView vACIVIcon = ViewBindings.findChildViewById(rootView, id);
      if (vACIVIcon == null) {
        break missingId;
      }

      id = R.id.vACTVContent;
      AppCompatTextView vACTVContent = ViewBindings.findChildViewById(rootView, id);
      if (vACTVContent == null) {
        break missingId;
      }

      id = R.id.vACTVGo;
      AppCompatTextView vACTVGo = ViewBindings.findChildViewById(rootView, id);
      if (vACTVGo == null) {
        break missingId;
      }

      id = R.id.vACTVPrice;
      AppCompatTextView vACTVPrice = ViewBindings.findChildViewById(rootView, id);
      if (vACTVPrice == null) {
        break missingId;
      }

      id = R.id.vACTVTitle;
      AppCompatTextView vACTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (vACTVTitle == null) {
        break missingId;
      }

      // The card's outer layout is the root view itself, so root and vCLParent refer to the same
      // object; a root that is not a ConstraintLayout fails this cast.
      ConstraintLayout vCLParent = (ConstraintLayout) rootView;

      return new BuddhaPropShopCardBinding((ConstraintLayout) rootView, vACIVIcon, vACTVContent,
          vACTVGo, vACTVPrice, vACTVTitle, vCLParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
