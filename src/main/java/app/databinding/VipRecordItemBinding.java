/*
 * Abstract binding for the lj_plug_vip_adapter_record layout. It has one ImageView reference and
 * three variables: a VipHistoryRecordBean and the isTop and isVip flags. Static bind and inflate
 * overloads create instances through ViewDataBinding with this layout id. A concrete subclass
 * implements the three setters, and the getters read the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean;
import oms.mmc.dramevex.plug.R;

public abstract class VipRecordItemBinding extends ViewDataBinding {
  public final ImageView vIvIcon;
  public VipHistoryRecordBean bean;
  /**
   * These are boxed Booleans, so the getters return null, not false, until a value is assigned.
   */
  public Boolean isTop;
  public Boolean isVip;

  public VipRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
  }

  public static VipRecordItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRecordItemBinding bind(View view, Object component) {
    // Casts the result to this type, so the view passed in must come from this same layout.
    return (VipRecordItemBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_vip_adapter_record);
  }

  public static VipRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRecordItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (VipRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_adapter_record, parent,
        attachToParent, component);
  }

  public static VipRecordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRecordItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return (VipRecordItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_vip_adapter_record, null,
        false, component);
  }

  public abstract void setBean(VipHistoryRecordBean bean);

  public VipHistoryRecordBean getBean() {
    return bean;
  }

  public abstract void setIsTop(Boolean isTop);

  public Boolean getIsTop() {
    return isTop;
  }

  public abstract void setIsVip(Boolean isVip);

  public Boolean getIsVip() {
    return isVip;
  }
}
