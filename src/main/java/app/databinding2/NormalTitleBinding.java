/*
 * Declares the data-binding contract for a title item layout with one variable, whose setter a
 * concrete subclass implements. The static inflate overloads create views from this layout, and
 * the bind overloads attach to an existing view. Overloads without a component use
 * DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleAdapter;

public abstract class NormalTitleBinding extends ViewDataBinding {
    /**
     * Backs getItem; it is null until a value is stored.
     */
    public ToolNormalTitleAdapter.NormalTitleItem mItem;

    public NormalTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount tells the framework how many observable slots the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass supplies how the item reaches the views.
     */
    public abstract void setItem(@Nullable ToolNormalTitleAdapter.NormalTitleItem item);

    @Nullable
    public ToolNormalTitleAdapter.NormalTitleItem getItem() {
        return mItem;
    }

    @NonNull
    public static NormalTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NormalTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<NormalTitleBinding>inflateInternal(inflater, R.layout.lj_tool_adapter_normal_title, root, attachToRoot, component);
    }

    @NonNull
    public static NormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NormalTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the inflated view stays detached.
        return ViewDataBinding.<NormalTitleBinding>inflateInternal(inflater, R.layout.lj_tool_adapter_normal_title, null, false, component);
    }

    public static NormalTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the general result to this type.
        return (NormalTitleBinding)bind(component, view, R.layout.lj_tool_adapter_normal_title);
    }
}
