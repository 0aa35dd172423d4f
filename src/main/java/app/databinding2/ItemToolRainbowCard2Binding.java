/*
 * Declares the binding shape for the lj_tool_binder_rainbow_card2 layout around three variables: a
 * RainbowCardListItem, a list and an ItemAdapter. Each has a getter here and an abstract setter
 * that a concrete subclass implements. The bind and inflate overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those cast what
 * ViewDataBinding.bind or inflateInternal returns to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardListBinder;

public abstract class ItemToolRainbowCard2Binding extends ViewDataBinding {
    public ToolRainbowCardListBinder.RainbowCardListItem item;
    /**
     * A raw List, so element types are not checked at compile time; callers pass whatever the
     * adapter expects.
     */
    public List list;
    /**
     * All three variable fields are public and unset here, so each getter returns null until a
     * setter or caller assigns it.
     */
    public ItemAdapter rAdapter;

    public ItemToolRainbowCard2Binding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Deprecated
    public static ItemToolRainbowCard2Binding bind(View view, Object obj) {
        return (ItemToolRainbowCard2Binding) ViewDataBinding.bind(obj, view, R.layout.lj_tool_binder_rainbow_card2);
    }

    public static ItemToolRainbowCard2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolRainbowCard2Binding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemToolRainbowCard2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_rainbow_card2, null, false, obj);
    }

    public static ItemToolRainbowCard2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ItemToolRainbowCard2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemToolRainbowCard2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag, handed to inflateInternal together with viewGroup.
        return (ItemToolRainbowCard2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_rainbow_card2, viewGroup, z, obj);
    }

    public ToolRainbowCardListBinder.RainbowCardListItem getItem() {
        return this.item;
    }

    public List getList() {
        return this.list;
    }

    public ItemAdapter getRAdapter() {
        return this.rAdapter;
    }

    public abstract void setItem(ToolRainbowCardListBinder.RainbowCardListItem rainbowCardListItem);

    public abstract void setList(List list);

    /**
     * The setter for the adapter is separate from setList, so a subclass can receive the adapter
     * and the list in either order.
     */
    public abstract void setRAdapter(ItemAdapter rAdapter);
}
