/*
 * Declares the typed holder for the lj_tool_fragment_seven_round layout: two variables, a
 * ToolSevenRoundVM and an ItemAdapter, with abstract setters, getters that read the public fields,
 * and static factories to inflate the layout or attach to an existing view. The overloads without
 * a component forward to those that take one, supplying DataBindingUtil's default component. It
 * exposes no view fields.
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
import oms.mmc.liba_power.tool.vm.ToolSevenRoundVM;

public abstract class ToolSevenRoundFragmentBinding extends ViewDataBinding {

    // variables
    public ItemAdapter adapter;
    public ToolSevenRoundVM vm;

    /**
     * Only the observable-field count goes to the base class; no views are captured in this
     * constructor.
     */
    public ToolSevenRoundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable ItemAdapter Adapter);

    @Nullable
    public ItemAdapter getAdapter() {
        return adapter;
    }

    public abstract void setVm(@Nullable ToolSevenRoundVM Vm);

    @Nullable
    public ToolSevenRoundVM getVm() {
        return vm;
    }

    @NonNull
    public static ToolSevenRoundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, container, false) inflates lj_tool_fragment_seven_round
        // through inflateInternal without adding it to container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolSevenRoundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolSevenRoundFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_seven_round, root, attachToRoot, component);
    }

    @NonNull
    public static ToolSevenRoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolSevenRoundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolSevenRoundFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_seven_round, null, false, component);
    }

    public static ToolSevenRoundFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolSevenRoundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from lj_tool_fragment_seven_round.
        return (ToolSevenRoundFragmentBinding)bind(component, view, R.layout.lj_tool_fragment_seven_round);
    }
}
