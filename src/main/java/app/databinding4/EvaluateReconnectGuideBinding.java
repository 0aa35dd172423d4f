/*
 * Binds the reconnect guide dialog layout, exposing its close and reconnect buttons, title block
 * and four text views as final fields, plus a single ConnectBalance variable named data. Each bind
 * or inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * im_dialog_evaluate_reconnect_guide. The shorter forms supply DataBindingUtil's default
 * component. setData is abstract, so getting a balance into the text views is left to a concrete
 * subclass.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectBalance;

public abstract class EvaluateReconnectGuideBinding extends ViewDataBinding {

    public final AppCompatImageView btnClose;
    public final FrameLayout btnReconnect;
    public final LinearLayoutCompat layerTitle;
    public final AppCompatTextView tvBillingType;
    public final AppCompatTextView tvCoinBalance;
    public final AppCompatTextView tvPackageBalance;
    public final AppCompatTextView tvSubtitle;
    /**
     * getData reads this field, but no code here assigns it, so it stays null unless a subclass
     * setter stores the balance.
     */
    public ConnectBalance data;

    public EvaluateReconnectGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnClose, FrameLayout btnReconnect, LinearLayoutCompat layerTitle, AppCompatTextView tvBillingType, AppCompatTextView tvCoinBalance, AppCompatTextView tvPackageBalance, AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnReconnect = btnReconnect;
        this.layerTitle = layerTitle;
        this.tvBillingType = tvBillingType;
        this.tvCoinBalance = tvCoinBalance;
        this.tvPackageBalance = tvPackageBalance;
        this.tvSubtitle = tvSubtitle;
    }

    public static EvaluateReconnectGuideBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EvaluateReconnectGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluateReconnectGuideBinding bind(View view, Object component) {
        // Casting the result fails with ClassCastException when the view belongs to a layout bound
        // by another class.
        return (EvaluateReconnectGuideBinding) bind(component, view, R.layout.im_dialog_evaluate_reconnect_guide);
    }

    @Deprecated
    public static EvaluateReconnectGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        // With z true the inflated root is added to viewGroup and the binding still wraps that
        // root. With z false, viewGroup only supplies layout parameters.
        return inflateInternal(layoutInflater, R.layout.im_dialog_evaluate_reconnect_guide, viewGroup, z, component);

    }

    public static EvaluateReconnectGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluateReconnectGuideBinding inflate(LayoutInflater inflater, Object component) {
        // This inflates without a parent, so the root's layout parameters from the XML are not
        // applied until the caller attaches the view.
        return inflateInternal(inflater, R.layout.im_dialog_evaluate_reconnect_guide,
                null, false, component);
    }

    public abstract void setData(ConnectBalance connectBalance);

    public ConnectBalance getData() {
        return this.data;
    }
}
