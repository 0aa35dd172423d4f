/*
 * Gives typed access to the layout lj_tool_binder_fun_read_choose, with one bindable ChooseItem
 * variable. A concrete subclass implements setItem. getItem only returns the field that the
 * subclass writes. The inflate and bind overloads all resolve to this layout id, and when no
 * component is given they use DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolFunReadChooseBinder;

public abstract class FunReadChooseBindingBase extends ViewDataBinding {

    @Bindable
    public ToolFunReadChooseBinder.ChooseItem item;

    public FunReadChooseBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left abstract so the concrete binding can store the item, mark it dirty and schedule a
     * rebind.
     */
    public abstract void setItem(@Nullable ToolFunReadChooseBinder.ChooseItem item);

    public ToolFunReadChooseBinder.ChooseItem getItem() {
        return item;
    }

    @NonNull
    public static FunReadChooseBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then shares the four-argument path and its layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FunReadChooseBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_fun_read_choose, root, attachToRoot, component);
    }

    @NonNull
    public static FunReadChooseBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FunReadChooseBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_fun_read_choose, null, false, component);
    }

    public static FunReadChooseBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunReadChooseBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from lj_tool_binder_fun_read_choose.
        return (FunReadChooseBindingBase)bind(component, view, R.layout.lj_tool_binder_fun_read_choose);
    }
}
