/*
 * Declares the binding for the recharge graphic product item layout: five text views, plus a
 * RechargeProductData.Graphic data variable and an ItemAdapter variable. Subclasses implement the
 * setters and the fields back the getters. Each inflate and bind factory ends in inflateInternal
 * or bind with layout R.layout.im_item_recharge_graphics_product. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.multitype.ItemAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class ImRechargeGraphicsProductBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView btnPay;
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;
    public final androidx.appcompat.widget.AppCompatTextView tvExpirationDate;
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Read by getData and set by the subclass's setData; stays null until that setter runs.
     */
    public RechargeProductData.Graphic mData;
    public ItemAdapter mAdapter;

    public ImRechargeGraphicsProductBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnPay, androidx.appcompat.widget.AppCompatTextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvExpirationDate, androidx.appcompat.widget.AppCompatTextView tvPrice, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        // _localFieldCount tells the base class how many observable local fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.tvDesc = tvDesc;
        this.tvExpirationDate = tvExpirationDate;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, which stores the value in mData.
     */
    public abstract void setData(RechargeProductData.Graphic Data);

    public RechargeProductData.Graphic getData() {
        return mData;
    }

    public abstract void setAdapter(ItemAdapter Adapter);

    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public static ImRechargeGraphicsProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImRechargeGraphicsProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImRechargeGraphicsProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImRechargeGraphicsProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the base binding type, so the cast relies on this layout id
        // producing this binding class.
        return (ImRechargeGraphicsProductBinding)inflateInternal(inflater, R.layout.im_item_recharge_graphics_product, root, attachToRoot, component);
    }
    @Deprecated
    public static ImRechargeGraphicsProductBinding inflate(LayoutInflater inflater, Object component) {
        return (ImRechargeGraphicsProductBinding)inflateInternal(inflater, R.layout.im_item_recharge_graphics_product, null, false, component);
    }
    @Deprecated
    public static ImRechargeGraphicsProductBinding bind(View view, Object component) {
        // The cast depends on the view having been inflated from
        // im_item_recharge_graphics_product.
        return (ImRechargeGraphicsProductBinding) bind(component, view, R.layout.im_item_recharge_graphics_product);
    }
}
