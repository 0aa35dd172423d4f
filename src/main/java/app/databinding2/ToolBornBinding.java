/*
 * Declares the typed binding for the lj_tool_fragment_born layout. It holds the BaseLoadView from
 * that layout plus adapter and ToolBornVM variables, and offers static inflate and bind factories.
 * Subclasses supply the setters, and the getters return whatever sits in mAdapter and mVm.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBornVM;

public abstract class ToolBornBinding extends ViewDataBinding {
    @NonNull
    public final BaseLoadView loadView;
    public ItemAdapter mAdapter;
    public ToolBornVM mVm;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its per-field observer
     * slots; loadView is a view the caller has already located.
     */
    public ToolBornBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseLoadView loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
    }

    public abstract void setAdapter(@Nullable ItemAdapter adapter);

    @Nullable
    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable ToolBornVM vm);

    @Nullable
    public ToolBornVM getVm() {
        return mVm;
    }

    @NonNull
    public static ToolBornBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent(), which stays
        // null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBornBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and attachToRoot false, so the caller must attach the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolBornBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must not be null, because the inflated layout is added
        // to it.
        return ViewDataBinding.<ToolBornBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_born, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolBornBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolBornBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_born, null, false, component);
    }

    public static ToolBornBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolBornBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated lj_tool_fragment_born layout, since the
        // lookup is keyed by that layout id.
        return (ToolBornBinding)bind(component, view, R.layout.lj_tool_fragment_born);
    }
}
