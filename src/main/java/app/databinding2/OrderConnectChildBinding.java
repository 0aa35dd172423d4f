/*
 * Declares the data-binding contract for a fragment layout that takes an item adapter and an
 * order-list view model. The abstract setters are left to a concrete subclass, while the getters
 * return the stored fields. The static inflate overloads build the layout, and the bind overloads
 * attach to one already built, using the default component unless one is passed.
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
import oms.mmc.liba_power.ask.vm.AskOrderListVM;

public abstract class OrderConnectChildBinding extends ViewDataBinding {
    /**
     * Backs getMAdapter; it is null until a value is stored.
     */
    public ItemAdapter mAdapter;

    /**
     * Backs getVm; it is null until a value is stored.
     */
    public AskOrderListVM mVm;

    public OrderConnectChildBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is the number of observable slots the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so the subclass decides how a new adapter reaches the views.
     */
    public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

    @Nullable
    public ItemAdapter getMAdapter() {
        return mAdapter;
    }

    /**
     * Abstract, so the subclass decides how values are read from the view model.
     */
    public abstract void setVm(@Nullable AskOrderListVM vm);

    @Nullable
    public AskOrderListVM getVm() {
        return mVm;
    }

    @NonNull
    public static OrderConnectChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the deprecated overload called with
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderConnectChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<OrderConnectChildBinding>inflateInternal(inflater, R.layout.lj_ask_fragment_order_connect_child, root, attachToRoot, component);
    }

    @NonNull
    public static OrderConnectChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderConnectChildBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the returned view is detached.
        return ViewDataBinding.<OrderConnectChildBinding>inflateInternal(inflater, R.layout.lj_ask_fragment_order_connect_child, null, false, component);
    }

    public static OrderConnectChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderConnectChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the general result to this type.
        return (OrderConnectChildBinding)bind(component, view, R.layout.lj_ask_fragment_order_connect_child);
    }
}
