/*
 * Defines the adapter, bean, cHolder, isTypeNoPay and list variables for the
 * lj_bzpp_binder_money_ge_ju layout and keeps a reference to its RPyramidView. Each variable has
 * an abstract setter that a concrete subclass implements and a getter that returns the matching
 * public field. Static bind and inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions. Those
 * versions hand this layout resource to ViewDataBinding and cast the result to this type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.centerservice.widget.RPyramidView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.holder.MoneyGeJuBinder;

public abstract class MoneyPlugBinding extends ViewDataBinding {

    public SelectableTitleAdapter adapter;

    public MoneyPlugBean bean;

    public MoneyGeJuBinder cHolder;

    /**
     * Boxed Boolean, so null is a possible value distinct from false.
     */
    public Boolean isTypeNoPay;

    /**
     * Raw List, so no element type is enforced at this level.
     */
    public List list;

    public final RPyramidView vRPyramidView;

    /**
     * Only the pyramid view is captured; the other arguments pass unchanged to ViewDataBinding.
     */
    public MoneyPlugBinding(Object _bindingComponent, View _root, int _localFieldCount, RPyramidView vRPyramidView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vRPyramidView = vRPyramidView;
    }

    public abstract void setAdapter(SelectableTitleAdapter adapter);

    public SelectableTitleAdapter getAdapter() {
        return adapter;
    }

    public abstract void setBean(MoneyPlugBean bean);

    public MoneyPlugBean getBean() {
        return bean;
    }

    public abstract void setCHolder(MoneyGeJuBinder cHolder);

    public MoneyGeJuBinder getCHolder() {
        return cHolder;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    public abstract void setList(List list);

    public List getList() {
        return list;
    }

    public static MoneyPlugBinding bind(View view) {
        return MoneyPlugBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoneyPlugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return MoneyPlugBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyPlugBinding bind(View view, Object component) {
        // The cast assumes that the binding ViewDataBinding returns for this layout resource is a
        // MoneyPlugBinding.
        return (MoneyPlugBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_money_ge_ju);
    }

    @Deprecated
    public static MoneyPlugBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MoneyPlugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_ge_ju, root, attachToRoot, component);
    }

    public static MoneyPlugBinding inflate(LayoutInflater inflater) {
        return MoneyPlugBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MoneyPlugBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, returning a root that the caller must
        // attach itself.
        return (MoneyPlugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_ge_ju, null, false, component);
    }
}
