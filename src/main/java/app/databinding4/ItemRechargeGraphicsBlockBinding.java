/*
 * Abstract binding base for a recharge product item layout, holding an adapter and a product in
 * mAdapter and mData, which concrete subclasses fill through the abstract setters. Every static
 * inflate and bind overload ends in the data-binding inflateInternal or bind call for the same
 * layout and casts the result to this type. The overloads without a component argument supply the
 * default binding component from DataBindingUtil.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class ItemRechargeGraphicsBlockBinding extends ViewDataBinding {
    public ItemAdapter mAdapter;

    public RechargeProductData.RechargeProduct mData;

    /**
     * _localFieldCount is forwarded unchanged; it sets how many observable slots the concrete
     * subclass may register.
     */
    public ItemRechargeGraphicsBlockBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(@Nullable ItemAdapter adapter);

    public abstract void setData(@Nullable RechargeProductData.RechargeProduct data);

    @Nullable
    public ItemAdapter getAdapter() {
        // Null until something assigns mAdapter.
        return mAdapter;
    }

    @Nullable
    public RechargeProductData.RechargeProduct getData() {
        return mData;
    }

    @NonNull
    public static ItemRechargeGraphicsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRechargeGraphicsBlockBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        return (ItemRechargeGraphicsBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_item_recharge_graphics_block, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRechargeGraphicsBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRechargeGraphicsBlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemRechargeGraphicsBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_item_recharge_graphics_block, parent, attachToParent, bindingComponent);
    }

    public static ItemRechargeGraphicsBlockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeGraphicsBlockBinding bind(@NonNull View view, Object bindingComponent) {
        // Casts whatever binding the library returns for this layout id to this type.
        return (ItemRechargeGraphicsBlockBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.im_item_recharge_graphics_block);
    }
}
