/*
 * Declares the data binding for the drawer record dialog layout. It has two required views, a
 * BaseTopView and an add button, plus three binding variables: an item adapter, an item decoration
 * and a DrawerRecordVM. The setters are abstract and left to a concrete subclass, while the
 * getters read the public m-prefixed fields directly. Every inflate and bind overload ends in
 * ViewDataBinding, and the overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.DrawerRecordVM;

public abstract class DrawerRecordDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final BaseTopView topView;

  /**
   * getAdapter reads this public field as is, so the getter returns whatever was last stored here,
   * or null before any assignment.
   */
  public ItemAdapter mAdapter;

  public RecyclerView.ItemDecoration mItemDecoration;

  public DrawerRecordVM mVm;

  public DrawerRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAdd, BaseTopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.topView = topView;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(@Nullable DrawerRecordVM vm);

  @Nullable
  public DrawerRecordVM getVm() {
    return mVm;
  }

  @NonNull
  public static DrawerRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates core_dialog_drawer_record into root, attaching only when
    // attachToRoot is true. It returns the binding typed by the explicit type argument.
    return ViewDataBinding.<DrawerRecordDialogBinding>inflateInternal(inflater, R.layout.core_dialog_drawer_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrawerRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view comes back detached and is not added to any
    // view group.
    return ViewDataBinding.<DrawerRecordDialogBinding>inflateInternal(inflater, R.layout.core_dialog_drawer_record, null, false, component);
  }

  public static DrawerRecordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerRecordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind receives this layout id, and the cast assumes the view was inflated
    // from core_dialog_drawer_record.
    return (DrawerRecordDialogBinding)bind(component, view, R.layout.core_dialog_drawer_record);
  }
}
