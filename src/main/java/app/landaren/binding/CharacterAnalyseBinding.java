/*
 * Declares the data-binding class for layout R.layout.lj_bzpp_fragment_character_analyse, with
 * three views as final fields and two bindable variables, an ItemAdapter and a RealCharacterModel.
 * Every static inflate and bind overload ends in ViewDataBinding, which builds the concrete
 * binding the runtime has for this layout and returns it cast to this type. A subclass must supply
 * the abstract setters. The getters only read the fields, which are null until set.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RealCharacterModel;

public abstract class CharacterAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @Bindable
  public ItemAdapter mContentAdapter;

  @Bindable
  public RealCharacterModel vm;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots a subclass may
   * register.
   */
  public CharacterAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  @NonNull
  public static CharacterAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default one set on DataBindingUtil is used; it is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CharacterAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_character_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static CharacterAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CharacterAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_character_analyse, null, false, component);
  }

  public static CharacterAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the runtime which binding class to create for the view.
    return (CharacterAnalyseBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_character_analyse);
  }

  public abstract void setMContentAdapter(@Nullable ItemAdapter mContentAdapter);

  public abstract void setVm(@Nullable RealCharacterModel vm);

  @Nullable
  public ItemAdapter getMContentAdapter() {
    return mContentAdapter;
  }

  @Nullable
  public RealCharacterModel getVm() {
    return vm;
  }
}
