/*
 * Gives typed access to the layout lj_tool_binder_oh_card1, with one bindable OhCardItem variable.
 * The concrete binding supplies setItem. getItem returns the stored field. Every inflate and bind
 * overload targets the same layout id, and when no component is given they use DataBindingUtil's
 * default one.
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
import oms.mmc.liba_power.tool.adapter.OhCardBinder;

public abstract class OhCardBindingBase extends ViewDataBinding {

    @Bindable
    public OhCardBinder.OhCardItem item;

    public OhCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the concrete binding can store the item and schedule the view update.
     */
    public abstract void setItem(@Nullable OhCardBinder.OhCardItem item);

    public OhCardBinder.OhCardItem getItem() {
        return item;
    }

    @NonNull
    public static OhCardBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OhCardBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here or in the parent-less form below, with
        // lj_tool_binder_oh_card1.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_oh_card1, root, attachToRoot, component);
    }

    @NonNull
    public static OhCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OhCardBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_oh_card1, null, false, component);
    }

    public static OhCardBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OhCardBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from lj_tool_binder_oh_card1.
        return (OhCardBindingBase)bind(component, view, R.layout.lj_tool_binder_oh_card1);
    }
}
