/*
 * Binds the recharge balance item layout, exposing one text view for the remaining duration and a
 * ConnectBalance variable named data. Every bind and inflate overload goes through
 * ViewDataBinding.bind or inflateInternal with im_item_recharge_balance, and the shorter forms
 * supply DataBindingUtil's default component. setData is abstract, and getData only reads the
 * field.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectBalance;

public abstract class RechargeBalanceItemBinding extends ViewDataBinding {

    public final AppCompatTextView tvSurplusDuration;
    public ConnectBalance data;

    public RechargeBalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvSurplusDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSurplusDuration = tvSurplusDuration;
    }

    public static RechargeBalanceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RechargeBalanceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeBalanceItemBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the view was bound as a different layout.
        return (RechargeBalanceItemBinding) bind(component, view, R.layout.im_item_recharge_balance);
    }

    @Deprecated
    public static RechargeBalanceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        // Passing the parent with z false lets the root take layout parameters from viewGroup
        // without being added to it.
        return inflateInternal(layoutInflater, R.layout.im_item_recharge_balance, viewGroup, z, component);

    }

    public static RechargeBalanceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeBalanceItemBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root's XML layout parameters are dropped.
        return inflateInternal(inflater, R.layout.im_item_recharge_balance,
                null, false, component);
    }

    public abstract void setData(ConnectBalance connectBalance);

    public ConnectBalance getData() {
        return this.data;
    }

}
