/*
 * Abstract binding for the dice detail layout. It holds the load and top views plus an adapter and
 * a view-model, with getters here and the setters left abstract. Every static factory ends in the
 * data binding library's inflateInternal or bind with the same layout. The non-deprecated ones
 * supply the default binding component.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class XzDiceDetailBinding extends ViewDataBinding {
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    public app.multitype.ItemAdapter mAdapter;
    public oms.mmc.liba_power.tool.vm.ToolXzDiceDetailVM mVm;
    /**
     * _localFieldCount goes straight to ViewDataBinding; the two views are stored as given.
     */
    public XzDiceDetailBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
        , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
    }
    public abstract void setMAdapter(@Nullable app.multitype.ItemAdapter MAdapter);
    @Nullable
    public app.multitype.ItemAdapter getMAdapter() {
        return mAdapter;
    }
    public abstract void setVm(@Nullable oms.mmc.liba_power.tool.vm.ToolXzDiceDetailVM vm);
    @Nullable
    public oms.mmc.liba_power.tool.vm.ToolXzDiceDetailVM getVm() {
        return mVm;
    }
    /**
     * Passes the default component, so this behaves like the deprecated four-argument form called
     * with that component.
     */
    @NonNull
    public static XzDiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XzDiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static XzDiceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static XzDiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Casts the library's result to this type. The cast holds only if the binding made for
        // this layout extends this class.
        return (XzDiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_activity_xz_dice, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static XzDiceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (XzDiceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_activity_xz_dice, null, false, component);
    }
    @Deprecated
    public static XzDiceDetailBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already-inflated view against the same layout ID that inflate uses.
        return (XzDiceDetailBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_activity_xz_dice);
    }
}
