/*
 * Declares the data-binding contract for the prop shop screen: four view fields from the layout,
 * plus two bindable variables, an ItemAdapter and a BuddhaPropShopVM. The setters are abstract, so
 * the concrete subclass must store the value and schedule a rebind. The getters return whatever
 * was last stored. All static inflate and bind overloads end in ViewDataBinding with the same
 * layout resource. Overloads without a component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaPropShopVM;
import oms.mmc.dramevex.plug.R;

public abstract class BuddhaPropShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vACTVRecharge;

  @NonNull
  public final AppCompatTextView vATVCoinNum;

  @NonNull
  public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;

  @NonNull
  public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;

  @Bindable
  public ItemAdapter mAdapter;

  /**
   * Null until setVm is called, and read back through getVm.
   */
  @Bindable
  public BuddhaPropShopVM mVm;

  public BuddhaPropShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vACTVRecharge, AppCompatTextView vATVCoinNum,
      oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView,
      oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // views are stored only after the base class has recorded the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.vACTVRecharge = vACTVRecharge;
    this.vATVCoinNum = vATVCoinNum;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
  }

  /**
   * The implementing subclass must assign mAdapter and request a rebind, so that the views pick up
   * the adapter.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable BuddhaPropShopVM vm);

  @Nullable
  public BuddhaPropShopVM getVm() {
    return mVm;
  }

  @NonNull
  public static BuddhaPropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BuddhaPropShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddhaPropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, then asks data binding for the binding class registered
    // for this layout id. The type argument fixes the returned type.
    return ViewDataBinding.<BuddhaPropShopBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_prop_shop, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BuddhaPropShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BuddhaPropShopBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_prop_shop, null, false, component);
  }

  public static BuddhaPropShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaPropShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if that view came from this
    // layout, because the base bind chooses the class by layout id.
    return (BuddhaPropShopBinding)bind(component, view, R.layout.lj_plug_qf_activity_prop_shop);
  }
}
