/*
 * Declares the binding shape for the lj_tool_binder_listen_nature_time layout around one
 * NatureTimeItem variable. A concrete subclass implements the abstract setter, and getItem reads
 * the field back. The bind and inflate overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those cast what ViewDataBinding.bind or
 * inflateInternal returns to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolListenNatureTimeBinder;

public abstract class ItemToolListenNatureTimeBinding extends ViewDataBinding {
    /**
     * Public field returned by getItem; nothing in this class writes it, so it stays null until a
     * subclass or caller sets it.
     */
    public ToolListenNatureTimeBinder.NatureTimeItem item;

    public ItemToolListenNatureTimeBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Deprecated
    public static ItemToolListenNatureTimeBinding bind(View view, Object obj) {
        return (ItemToolListenNatureTimeBinding) ViewDataBinding.bind(obj, view, R.layout.lj_tool_binder_listen_nature_time);
    }

    public static ItemToolListenNatureTimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolListenNatureTimeBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemToolListenNatureTimeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_listen_nature_time, null, false, obj);
    }

    public static ItemToolListenNatureTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ItemToolListenNatureTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolListenNatureTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag, handed to inflateInternal together with viewGroup.
        return (ItemToolListenNatureTimeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_listen_nature_time, viewGroup, z, obj);
    }

    public ToolListenNatureTimeBinder.NatureTimeItem getItem() {
        return this.item;
    }

    public abstract void setItem(ToolListenNatureTimeBinder.NatureTimeItem natureTimeItem);
}
