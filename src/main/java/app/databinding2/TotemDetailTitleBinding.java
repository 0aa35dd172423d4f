/*
 * Abstract data binding for the lj_tool_binder_totem_detail_title layout. It exposes two
 * RecyclerViews and two text views, plus four bindable inputs: the BirthdayTotemTuTengYuShi data,
 * a label adapter with its list, and a picked-card adapter. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with this layout's id, and
 * DataBindingUtil's default component is used when none is passed. The four setters are abstract,
 * so a concrete subclass decides how each input reaches the views. The getters only return the
 * stored fields, each null until assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.BirthdayTotemTuTengYuShi;

public abstract class TotemDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvPickedCard;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @Bindable
  public BirthdayTotemTuTengYuShi mData;

  @Bindable
  public ItemAdapter mLabelAdapter;

  /**
   * A raw List, so element types are not checked when it is assigned.
   */
  @Bindable
  public List mLabelData;

  /**
   * Kept apart from mLabelAdapter, so each of the two RecyclerViews can get its own adapter.
   */
  @Bindable
  public ItemAdapter mPickedAdapter;

  /**
   * The four views are stored in the order given. The component, root and observed-field count go
   * to the base class.
   */
  public TotemDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLabel, RecyclerView rvPickedCard, AppCompatTextView tvDesc,
      AppCompatTextView vATvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLabel = rvLabel;
    this.rvPickedCard = rvPickedCard;
    this.tvDesc = tvDesc;
    this.vATvTitle = vATvTitle;
  }

  public abstract void setData(@Nullable BirthdayTotemTuTengYuShi data);

  public abstract void setLabelAdapter(@Nullable ItemAdapter labelAdapter);

  public abstract void setLabelData(@Nullable List labelData);

  public abstract void setPickedAdapter(@Nullable ItemAdapter pickedAdapter);

  @Nullable
  public BirthdayTotemTuTengYuShi getData() {
    return mData;
  }

  @Nullable
  public ItemAdapter getLabelAdapter() {
    return mLabelAdapter;
  }

  @Nullable
  public List getLabelData() {
    return mLabelData;
  }

  @Nullable
  public ItemAdapter getPickedAdapter() {
    return mPickedAdapter;
  }

  @NonNull
  public static TotemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no container, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TotemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null container and false attach flag give a root without a parent or container layout
    // params.
    return ViewDataBinding.<TotemDetailTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_title, null, false, component);
  }

  @NonNull
  public static TotemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t) {
    // t is the attach flag for viewContainer and is forwarded unchanged.
    return inflate(inflater, viewContainer, t, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TotemDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t, @Nullable Object component) {
    return ViewDataBinding.<TotemDetailTitleBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_title, viewContainer, t, component);
  }

  public static TotemDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TotemDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and narrows it to this class.
    return (TotemDetailTitleBinding)bind(component, view, R.layout.lj_tool_binder_totem_detail_title);
  }
}
