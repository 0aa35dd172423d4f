/*
 * Holds typed references to the seven text views of the recharge connect product item, plus an
 * adapter and a Connect data object for the layout to use. Concrete subclasses supply setAdapter
 * and setData; the getters only return the stored fields. The static bind and inflate overloads
 * all resolve to ViewDataBinding with the im_item_recharge_connect_product layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class RechargeConnectProductBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView btnPay;
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    public final androidx.appcompat.widget.AppCompatTextView tvExpirationDate;
    public final androidx.appcompat.widget.AppCompatTextView tvOriginalPrice;
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public app.multitype.ItemAdapter mAdapter;
    public oms.mmc.lib_im.bean.RechargeProductData.Connect mData;

    /**
     * Receives views that the subclass has already found; nothing here checks them, so a null view
     * stays null in its field.
     */
    public RechargeConnectProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnPay
        , androidx.appcompat.widget.AppCompatTextView tvDesc
        , androidx.appcompat.widget.AppCompatTextView tvDiscount
        , androidx.appcompat.widget.AppCompatTextView tvExpirationDate
        , androidx.appcompat.widget.AppCompatTextView tvOriginalPrice
        , androidx.appcompat.widget.AppCompatTextView tvPrice
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.tvDesc = tvDesc;
        this.tvDiscount = tvDiscount;
        this.tvExpirationDate = tvExpirationDate;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * mAdapter and mData are public and null until a setter or a direct assignment fills them; the
     * getters fall back to nothing.
     */
    public abstract void setAdapter(app.multitype.ItemAdapter Adapter);
    public app.multitype.ItemAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setData(oms.mmc.lib_im.bean.RechargeProductData.Connect Data);
    public oms.mmc.lib_im.bean.RechargeProductData.Connect getData() {
        return mData;
    }

    @Deprecated
    public static RechargeConnectProductBinding bind(View view, Object component) {
        // The cast relies on the view coming from im_item_recharge_connect_product; the
        // default-component overload below also ends here.
        return (RechargeConnectProductBinding)ViewDataBinding.bind(component, view, R.layout.im_item_recharge_connect_product);
    }
    public static RechargeConnectProductBinding bind(View view) {
        return RechargeConnectProductBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeConnectProductBinding inflate(LayoutInflater inflater, Object component) {
        return inflate(inflater, null, false, component);
    }
    public static RechargeConnectProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeConnectProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RechargeConnectProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_item_recharge_connect_product, root, attachToRoot, component);
    }
    /**
     * With attachToRoot true, the inflated view is added to root at once; with false, root only
     * supplies layout parameters.
     */
    public static RechargeConnectProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
