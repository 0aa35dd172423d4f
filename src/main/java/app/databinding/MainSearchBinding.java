/*
 * Gives typed access to the views of the inflated R.layout.lj_plug_activity_main_search layout,
 * plus an adapter and a view model that the layout binds. The constructor stores six view fields
 * once. The setters for the two bindable values are abstract, so a concrete subclass supplies the
 * code that stores them and refreshes the views. Instances come from inflate, which inflates the
 * layout, or from bind, which wraps a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.MainSearchModel;

public abstract class MainSearchBinding extends ViewDataBinding {
  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final EditText vEtSearch;

  @NonNull
  public final ImageView vIvSearch;

  @NonNull
  public final LinearLayout vLlSearch;

  @NonNull
  public final TabLayout vTlDetail;

  @NonNull
  public final ViewPager2 vVp2Detail;

  /**
   * getAdapter returns whatever was last stored here, and null until something assigns it.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public MainSearchModel mVm;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then keeps the views the caller already located.
   */
  public MainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopView vBaseTopView, EditText vEtSearch, ImageView vIvSearch, LinearLayout vLlSearch,
      TabLayout vTlDetail, ViewPager2 vVp2Detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseTopView = vBaseTopView;
    this.vEtSearch = vEtSearch;
    this.vIvSearch = vIvSearch;
    this.vLlSearch = vLlSearch;
    this.vTlDetail = vTlDetail;
    this.vVp2Detail = vVp2Detail;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable MainSearchModel vm);

  @Nullable
  public MainSearchModel getVm() {
    return mVm;
  }

  /**
   * attachToRoot decides whether the new layout is added to root. When it is false, root is still
   * used for layout parameters.
   */
  @NonNull
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSearchBinding>inflateInternal(inflater, R.layout.lj_plug_activity_main_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainSearchBinding>inflateInternal(inflater, R.layout.lj_plug_activity_main_search, null, false, component);
  }

  /**
   * Works on a view inflated from lj_plug_activity_main_search. The generic bind result is cast to
   * this type in the two-argument overload.
   */
  public static MainSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainSearchBinding)bind(component, view, R.layout.lj_plug_activity_main_search);
  }
}
