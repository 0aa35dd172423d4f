/*
 * Declares the adapter, bean, cHolder, isShowBuJu, isTypeNoPay and list variables for the
 * lj_bzpp_binder_fortune_year_home layout, with an abstract setter and a plain getter for each.
 * Unlike the sibling bindings, it keeps no typed view references. Static bind and inflate
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions. Those versions pass this layout resource to ViewDataBinding and cast
 * the result.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.bean.YearPlugBean;
import oms.mmc.liba_bzpp.holder.YearHomeBinder;

public abstract class YearHomeBinding extends ViewDataBinding {

    public BZNormalCardAdapter adapter;

    public YearPlugBean bean;

    public YearHomeBinder cHolder;

    /**
     * isShowBuJu and isTypeNoPay are boxed Booleans, so each can be null as well as true or false.
     */
    public Boolean isShowBuJu;

    public Boolean isTypeNoPay;

    /**
     * Raw List with no element type enforced here.
     */
    public List list;

    /**
     * No views are captured, so callers reach the layout only through getRoot() or the bound
     * variables.
     */
    public YearHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(BZNormalCardAdapter adapter);

    public BZNormalCardAdapter getAdapter() {
        return adapter;
    }

    public abstract void setBean(YearPlugBean bean);

    public YearPlugBean getBean() {
        return bean;
    }

    public abstract void setCHolder(YearHomeBinder cHolder);

    public YearHomeBinder getCHolder() {
        return cHolder;
    }

    public abstract void setIsShowBuJu(Boolean isShowBuJu);

    public Boolean getIsShowBuJu() {
        return isShowBuJu;
    }

    public abstract void setIsTypeNoPay(Boolean isTypeNoPay);

    public Boolean getIsTypeNoPay() {
        return isTypeNoPay;
    }

    public abstract void setList(List list);

    public List getList() {
        return list;
    }

    public static YearHomeBinding bind(View view) {
        return YearHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static YearHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return YearHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YearHomeBinding bind(View view, Object component) {
        // The cast assumes that the binding produced for this layout resource is a
        // YearHomeBinding.
        return (YearHomeBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_fortune_year_home);
    }

    @Deprecated
    public static YearHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (YearHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_home, root, attachToRoot, component);
    }

    public static YearHomeBinding inflate(LayoutInflater inflater) {
        return YearHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YearHomeBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns the inflated root without attaching it.
        return (YearHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_fortune_year_home, null, false, component);
    }
}
