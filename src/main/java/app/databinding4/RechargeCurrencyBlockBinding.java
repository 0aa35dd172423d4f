/*
 * Abstract data binding base for the recharge currency block layout. It holds the product and
 * ItemAdapter variables and leaves their setters to a concrete subclass that marks dirty state.
 * Its static inflate and bind helpers inflate or wrap that layout and cast the result to this
 * type. The overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class RechargeCurrencyBlockBinding extends ViewDataBinding {
    /**
     * Both fields are written by the subclass setters and returned unchanged by the getters.
     */
    public RechargeProductData.RechargeProduct mData;
    public ItemAdapter mAdapter;

    public RechargeCurrencyBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation must store the adapter in mAdapter and schedule a rebind so the views
     * reflect it.
     */
    public abstract void setAdapter(ItemAdapter Adapter);

    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setData(RechargeProductData.RechargeProduct Data);

    public RechargeProductData.RechargeProduct getData() {
        return mData;
    }

    public static RechargeCurrencyBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call and passed to the overload that takes a
        // component.
        return RechargeCurrencyBlockBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeCurrencyBlockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates this specific layout. The cast succeeds only if the layout's
        // binding class extends this type.
        return (RechargeCurrencyBlockBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.im_item_recharge_currency_block, root, attachToRoot, bindingComponent);
    }
    public static RechargeCurrencyBlockBinding inflate(LayoutInflater inflater) {
        return RechargeCurrencyBlockBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeCurrencyBlockBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (RechargeCurrencyBlockBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.im_item_recharge_currency_block, null, false, bindingComponent);
    }
    public static RechargeCurrencyBlockBinding bind(View view) {
        return RechargeCurrencyBlockBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeCurrencyBlockBinding bind(View view, Object bindingComponent) {
        // The resource id of this layout is passed along with the view, so the view is bound as
        // this specific layout.
        return (RechargeCurrencyBlockBinding)bind(bindingComponent, view, R.layout.im_item_recharge_currency_block);
    }
}
