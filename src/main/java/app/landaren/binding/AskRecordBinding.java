/*
 * Holds two views from R.layout.lj_bzpp_activity_ask_record and two variables, an ItemAdapter and
 * a BzAskRecordModel. Each variable has an abstract setter, which a concrete subclass must
 * implement, and a getter that returns the public field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, both for
 * that layout; the shorter forms pass DataBindingUtil.getDefaultComponent().
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.BzAskRecordModel;

public abstract class AskRecordBinding extends ViewDataBinding {

    public final BaseLoadView vBaseLoadView;
    public final BaseTopView vBaseTopView;

    public ItemAdapter adapter;
    public BzAskRecordModel vm;

    /**
     * The superclass receives the component, the root view and the count of observable local
     * fields; both views are final, so a binding keeps the same instances for its whole life.
     */
    public AskRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseLoadView vBaseLoadView,
            BaseTopView vBaseTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
    }

    public abstract void setAdapter(ItemAdapter adapter);

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setVm(BzAskRecordModel vm);

    public BzAskRecordModel getVm() {
        return vm;
    }

    public static AskRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_activity_ask_record, root, attachToRoot, component);
    }

    public static AskRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRecordBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root view is neither attached nor given layout params by a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_activity_ask_record, null, false, component);
    }

    public static AskRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskRecordBinding bind(View view, Object component) {
        // The cast expects a view inflated from this same layout.
        return (AskRecordBinding) ViewDataBinding.bind(component, view, R.layout.lj_bzpp_activity_ask_record);
    }
}
