/*
 * Declares the typed binding for the lj_tool_fragment_psychology layout. It carries the adapter
 * and ToolPsychologyVM variables, but no view fields, so its constructor takes only the component,
 * root and field count. Static inflate and bind factories tie it to that layout, and the getters
 * return whatever the concrete setters keep in mAdapter and mVm.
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
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolPsychologyVM;

public abstract class ToolPsychologyBinding extends ViewDataBinding {
    public ToolPsychologyVM mVm;
    public ItemAdapter mAdapter;

    /**
     * Since no views are stored, the only state set here is what ViewDataBinding keeps for the
     * root and its observer slots.
     */
    public ToolPsychologyBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable ItemAdapter adapter);

    @Nullable
    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setVm(@Nullable ToolPsychologyVM vm);

    @Nullable
    public ToolPsychologyVM getVm() {
        return mVm;
    }

    @NonNull
    public static ToolPsychologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolPsychologyBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and attachToRoot false, leaving the caller to attach the
        // returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolPsychologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolPsychologyBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_psychology, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolPsychologyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ToolPsychologyBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_psychology, null, false, component);
    }

    public static ToolPsychologyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolPsychologyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated lj_tool_fragment_psychology layout,
        // since the lookup is keyed by that layout id.
        return (ToolPsychologyBinding)bind(component, view, R.layout.lj_tool_fragment_psychology);
    }
}
