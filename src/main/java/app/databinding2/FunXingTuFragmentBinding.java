/*
 * Declares the binding contract for the lj_tool_fragment_fun_xingtu layout: a loading view fixed
 * at construction, an adapter and a view model held in public fields with abstract setters, and
 * static factories. Every inflate overload ends in the four-argument one, and both bind overloads
 * end in ViewDataBinding.bind, each using the default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolFunXingTuVM;

public abstract class FunXingTuFragmentBinding extends ViewDataBinding {

    public ItemAdapter adapter;
    public ToolFunXingTuVM vm;

    /**
     * The concrete subclass supplies the loading view, and it cannot be replaced afterwards
     * because the field is final.
     */
    public FunXingTuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseLoadView loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
    }

    public final BaseLoadView loadView;

    /**
     * getAdapter returns the public field directly, so an implementation must store its argument
     * in adapter for the getter to see it; setVm and getVm follow the same rule.
     */
    public abstract void setAdapter(ItemAdapter adapter);

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setVm(ToolFunXingTuVM vm);

    public ToolFunXingTuVM getVm() {
        return vm;
    }

    public static FunXingTuFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static FunXingTuFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunXingTuFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (FunXingTuFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_fun_xingtu, null, false, component);

    }

    @Deprecated
    public static FunXingTuFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FunXingTuFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_fun_xingtu, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FunXingTuFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunXingTuFragmentBinding bind(View view, Object component) {
        return (FunXingTuFragmentBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_fun_xingtu);
    }

}
