/*
 * Abstract binding for lj_plug_binder_vip_interests. It holds an icon, three text views and two
 * variables: a Boolean isShowLine and a VipInterestsBinder.VipInterestItem.
 * VipInterestsItemBindingImpl supplies the setters and pushes the values into the views. This
 * class keeps the fields, the getters, and the inflate and bind entry points for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.adapter.VipInterestsBinder;

public abstract class VipInterestsItemBinding extends ViewDataBinding {
  public final ImageView vIvIcon;

  public final TextView vTvContent;

  public final TextView vTvGet;

  public final TextView vTvTitle;

  /**
   * This is a boxed Boolean, so it may be null. VipInterestsItemBindingImpl unboxes it with
   * safeUnbox, which turns null into false.
   */
  public Boolean mIsShowLine;

  public VipInterestsBinder.VipInterestItem mItem;

  /**
   * The four views arrive in this parameter order. VipInterestsItemBindingImpl feeds them from
   * slots 1, 3, 5 and 2 of its bindings array.
   */
  public VipInterestsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, TextView vTvContent, TextView vTvGet, TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vTvContent = vTvContent;
    this.vTvGet = vTvGet;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setIsShowLine(Boolean isShowLine);

  public Boolean getIsShowLine() {
    return mIsShowLine;
  }

  public abstract void setItem(VipInterestsBinder.VipInterestItem item);

  public VipInterestsBinder.VipInterestItem getItem() {
    return mItem;
  }

  public static VipInterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VipInterestsItemBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the item view comes back detached and the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipInterestsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<VipInterestsItemBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_interests, root, attachToRoot, component);
  }

  @Deprecated
  public static VipInterestsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<VipInterestsItemBinding>inflateInternal(inflater, R.layout.lj_plug_binder_vip_interests, null, false, component);
  }

  public static VipInterestsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipInterestsItemBinding bind(View view, Object component) {
    // Narrows ViewDataBinding.bind's result for this layout id to this type.
    return (VipInterestsItemBinding)bind(component, view, R.layout.lj_plug_binder_vip_interests);
  }
}
