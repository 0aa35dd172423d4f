/*
 * Abstract data-binding class for a list-item layout with a check image, two images and two text
 * views, plus four bindable variables: an adapter, a selection flag, a record item and an integer
 * type. Callers obtain it only through inflate or bind, which go through ViewDataBinding with one
 * fixed layout resource and, unless given one, DataBindingUtil's default component. The setters
 * are abstract and left to a concrete subclass. The getters only read the public fields, which
 * stay null until something assigns them.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter;

public abstract class AdapterMarriagePersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvCheck;

  @NonNull
  public final ImageView vIvFemale;

  @NonNull
  public final ImageView vIvMale;

  @NonNull
  public final TextView vTvFemale;

  @NonNull
  public final TextView vTvMale;

  @Bindable
  public MarriagePersonAdapter mAdapter;

  /**
   * Boxed Boolean, so it can be null as well as true or false; null is also its value before any
   * assignment.
   */
  @Bindable
  public Boolean mIsSelect;

  @Bindable
  public RecordModel mItem;

  /**
   * Boxed Integer for the same reason: a caller reading getType must handle null before unboxing
   * it.
   */
  @Bindable
  public Integer mType;

  public AdapterMarriagePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvCheck, ImageView vIvFemale, ImageView vIvMale, TextView vTvFemale,
      TextView vTvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvCheck = vIvCheck;
    this.vIvFemale = vIvFemale;
    this.vIvMale = vIvMale;
    this.vTvFemale = vTvFemale;
    this.vTvMale = vTvMale;
  }

  public abstract void setAdapter(@Nullable MarriagePersonAdapter adapter);

  @Nullable
  public MarriagePersonAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  public abstract void setItem(@Nullable RecordModel item);

  @Nullable
  public RecordModel getItem() {
    return mItem;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static AdapterMarriagePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this ends in the four-argument form with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterMarriagePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMarriagePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding in one call; the attach flag is
    // handed to it unchanged rather than handled here.
    return ViewDataBinding.<AdapterMarriagePersonBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_marriage_person, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterMarriagePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMarriagePersonBinding>inflateInternal(inflater, R.layout.lj_bzpp_adapter_marriage_person, null, false, component);
  }

  public static AdapterMarriagePersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMarriagePersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id and casts the ViewDataBinding
    // it returns to this type.
    return (AdapterMarriagePersonBinding)bind(component, view, R.layout.lj_bzpp_adapter_marriage_person);
  }
}
