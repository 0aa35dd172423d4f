/*
 * Abstract data-binding base for the layout lj_tool_fragment_elrevan. It holds a view-model
 * variable, an item-adapter variable and the load view that the concrete binding passes to the
 * constructor. Subclasses implement setVm and setAdapter, which store into mVm and mAdapter for
 * the getters to read back. The static inflate and bind overloads all go through ViewDataBinding
 * and cast the result to this type.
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
import oms.mmc.liba_power.tool.vm.ToolElreVanVM;

public abstract class BaseBinding extends ViewDataBinding {
    /**
     * Starts null, and getVm returns it as stored.
     */
    public ToolElreVanVM mVm;
    public ItemAdapter mAdapter;
    public final BaseLoadView loadView;

    public abstract void setAdapter(ItemAdapter itemAdapter);

    public abstract void setVm(ToolElreVanVM toolElreVanVM);

    public BaseBinding(Object obj, View view, int i, BaseLoadView loadView) {
        super(obj, view, i);
        this.loadView = loadView;
    }

    public ItemAdapter getAdapter() {
        return this.mAdapter;
    }

    public ToolElreVanVM getVm() {
        return this.mVm;
    }

    /**
     * Uses the app-wide default DataBindingComponent; z decides whether the inflated root is
     * attached to viewGroup.
     */
    public static BaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal returns the binding registered for this layout, so the cast fails if
        // that binding is not a BaseBinding subclass.
        return (BaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_elrevan, viewGroup, z, obj);
    }

    public static BaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root is inflated unattached and its layout params are not resolved
        // against a container.
        return (BaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_elrevan, null, false, obj);
    }

    public static BaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseBinding bind(View view, Object obj) {
        // Binds a view already inflated from lj_tool_fragment_elrevan instead of inflating a new
        // one.
        return (BaseBinding) ViewDataBinding.bind(obj, view, R.layout.lj_tool_fragment_elrevan);
    }
}
