/*
 * Abstract data-binding base for the layout core_item_drawer_record. It carries two bindable
 * variables, a Boolean selection flag and a RecordModel, and leaves their setters to a concrete
 * subclass. The getters only read back the public fields those setters are expected to fill. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this one
 * layout id, and the shorter forms supply DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class DrawerRecordBinding2 extends ViewDataBinding {
  @Bindable
  public Boolean mIsSelected;

  @Bindable
  public RecordModel mData;

  public DrawerRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes a boxed Boolean and accepts null, so getIsSelected can return null as well as true or
   * false; callers that unbox it need a null check.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setData(@Nullable RecordModel data);

  @Nullable
  public RecordModel getData() {
    return mData;
  }

  @NonNull
  public static DrawerRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to core_item_drawer_record.
    return ViewDataBinding.<DrawerRecordBinding2>inflateInternal(inflater, R.layout.core_item_drawer_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerRecordBinding2>inflateInternal(inflater, R.layout.core_item_drawer_record, null, false, component);
  }

  public static DrawerRecordBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerRecordBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for core_item_drawer_record on the given view and casts it to this
    // abstract type.
    return (DrawerRecordBinding2)bind(component, view, R.layout.core_item_drawer_record);
  }
}
