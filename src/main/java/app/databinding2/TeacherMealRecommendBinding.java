/*
 * Holds the views of the lj_ask_binder_teacher_meal_recommend layout, plus two bindable values, a
 * CallMealItem and an ItemAdapter. The views are a parent LinearLayoutCompat and six
 * AppCompatTextViews: a button, a title, a description, a call title, a call description and a
 * price. The static inflate and bind methods create it, and overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward. setItem and setAdapter are abstract, so a
 * concrete subclass decides how values reach the views, while the getters only read the public
 * fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AskTeacherCallMealRecommendBinder;

public abstract class TeacherMealRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnToCall;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final LinearLayoutCompat parentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView tvCallDesc;

  @NonNull
  public final AppCompatTextView tvCallTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Bindable item, read back by getItem. It stays null until a concrete setItem assigns it.
   */
  public AskTeacherCallMealRecommendBinder.CallMealItem item;

  public ItemAdapter adapter;

  /**
   * Stores the views as final fields in parameter order. Six of them share the AppCompatTextView
   * type, so swapping two arguments compiles but binds the wrong view.
   */
  public TeacherMealRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnToCall, AppCompatTextView descView,
      LinearLayoutCompat parentLayout, AppCompatTextView titleView,
      AppCompatTextView tvCallDesc, AppCompatTextView tvCallTitle, AppCompatTextView tvPrice) {
    // _localFieldCount is passed unchanged to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToCall = btnToCall;
    this.descView = descView;
    this.parentLayout = parentLayout;
    this.titleView = titleView;
    this.tvCallDesc = tvCallDesc;
    this.tvCallTitle = tvCallTitle;
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable AskTeacherCallMealRecommendBinder.CallMealItem item);

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  /**
   * Returns null until an item is assigned. Reading it does not schedule a rebind.
   */
  @Nullable
  public AskTeacherCallMealRecommendBinder.CallMealItem getItem() {
    return item;
  }

  /**
   * Returns null until an adapter is assigned, with no side effects.
   */
  @Nullable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static TeacherMealRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards, so both overloads inflate the same layout.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherMealRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherMealRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only supplies
    // layout params.
    return ViewDataBinding.<TeacherMealRecommendBinding>inflateInternal(inflater, R.layout.lj_ask_binder_teacher_meal_recommend, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static TeacherMealRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<TeacherMealRecommendBinding>inflateInternal(inflater, R.layout.lj_ask_binder_teacher_meal_recommend, null, false, component);
  }

  public static TeacherMealRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherMealRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of lj_ask_binder_teacher_meal_recommend for the views to be found and
    // the cast to hold.
    return (TeacherMealRecommendBinding)bind(component, view, R.layout.lj_ask_binder_teacher_meal_recommend);
  }
}
