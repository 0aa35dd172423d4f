/*
 * Abstract binding base for a layout with a desk image view and four bindable values: an adapter
 * and three prop beans. Each static factory either inflates lj_plug_binder_buddha_prop_three or
 * binds to an existing view of it. The shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones. Setters are left to a subclass, while getters read the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean;
import oms.mmc.dramevex.plug.R;

public abstract class BuddhaPropThreeBinding extends ViewDataBinding {
  public final AppCompatImageView vACIVDesk;

  public BuddhaPropThreeAdapter mAdapter;

  public BuddhaPropNormalBean mPropBean1;

  public BuddhaPropNormalBean mPropBean2;

  public BuddhaPropNormalBean mPropBean3;

  public BuddhaPropThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vACIVDesk) {
    // The local field count is passed straight to ViewDataBinding; the desk view is kept only as a
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.vACIVDesk = vACIVDesk;
  }

  public static BuddhaPropThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaPropThreeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<BuddhaPropThreeBinding>inflateInternal(inflater, R.layout.lj_plug_binder_buddha_prop_three, null, false, component);
  }

  public static BuddhaPropThreeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaPropThreeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The caller's parent supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<BuddhaPropThreeBinding>inflateInternal(inflater, R.layout.lj_plug_binder_buddha_prop_three, root, attachToRoot, component);
  }

  public static BuddhaPropThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaPropThreeBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (BuddhaPropThreeBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_buddha_prop_three);
  }

  public abstract void setAdapter(BuddhaPropThreeAdapter Adapter);

  public abstract void setPropBean1(BuddhaPropNormalBean PropBean1);

  public abstract void setPropBean2(BuddhaPropNormalBean PropBean2);

  public abstract void setPropBean3(BuddhaPropNormalBean PropBean3);

  /**
   * These getters do not trigger a rebind and return null until a subclass setter stores a value.
   */
  public BuddhaPropThreeAdapter getAdapter() {
    return mAdapter;
  }

  public BuddhaPropNormalBean getPropBean1() {
    return mPropBean1;
  }

  public BuddhaPropNormalBean getPropBean2() {
    return mPropBean2;
  }

  public BuddhaPropNormalBean getPropBean3() {
    return mPropBean3;
  }
}
