/*
 * Abstract data-binding class for the lj_ask_binder_my_care layout. It exposes seven views: a
 * photo image, price, recommend, tell and title texts, a TagFlowLayout and a plain divider View.
 * It also holds two bindable variables, a nullable Boolean show flag and an AskMyCareItem. The
 * getters return the public fields mIsShowView and mData. Those fields are set only through the
 * abstract setters that a subclass implements. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default one and delegate to the deprecated overloads that do the work.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.AskMyCareItem;

public abstract class AskMyCareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvPhoto;

  @NonNull
  public final AppCompatTextView vATvPrice;

  @NonNull
  public final AppCompatTextView vATvRecommend;

  @NonNull
  public final AppCompatTextView vATvTell;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final TagFlowLayout vTagFlowLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vViewLine;

  /**
   * A boxed Boolean, so null is a third state alongside true and false; getIsShowView hands it
   * back without unboxing.
   */
  public Boolean mIsShowView;

  /**
   * Public and not final; getData reads it, and only a subclass's setData can give it a value.
   */
  public AskMyCareItem mData;

  /**
   * The seven views are stored in the order given, so callers must pass them in this parameter
   * order; the first three arguments go unchanged to ViewDataBinding.
   */
  public AskMyCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvPhoto, AppCompatTextView vATvPrice, AppCompatTextView vATvRecommend,
      AppCompatTextView vATvTell, AppCompatTextView vATvTitle, TagFlowLayout vTagFlowLayout,
      View vViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvPhoto = vAIvPhoto;
    this.vATvPrice = vATvPrice;
    this.vATvRecommend = vATvRecommend;
    this.vATvTell = vATvTell;
    this.vATvTitle = vATvTitle;
    this.vTagFlowLayout = vTagFlowLayout;
    this.vViewLine = vViewLine;
  }

  public abstract void setIsShowView(@Nullable Boolean isShowView);

  @Nullable
  public Boolean getIsShowView() {
    return mIsShowView;
  }

  public abstract void setData(@Nullable AskMyCareItem data);

  @Nullable
  public AskMyCareItem getData() {
    return mData;
  }

  @NonNull
  public static AskMyCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskMyCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AskMyCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lj_ask_binder_my_care, attaching it to root only when attachToRoot
    // is true, and returns the binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_my_care, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AskMyCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the returned binding's root view has no parent until the caller
    // adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_my_care, null, false, component);
  }

  public static AskMyCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskMyCareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is an AskMyCareBinding.
    return (AskMyCareBinding)bind(component, view, R.layout.lj_ask_binder_my_care);
  }
}
