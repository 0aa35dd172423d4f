/*
 * Declares the typed view fields and the inflate and bind entry points for the connect order
 * details screen, and leaves to a subclass, through setVm, how the ConnectOrderDetailsVm is
 * applied. Every inflate and bind overload ends in the data binding library's inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the local field count to the
 * superclass and stores the sixteen views it receives.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.ConnectOrderDetailsVm;

public abstract class OrderDetailsConnectBinding extends ViewDataBinding {

    public OrderDetailsConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier1, ConstraintLayout blockEvaluate, AppCompatTextView btnToChat, ImageView ivAvatar, TextView tv1
            , TextView tv2, TextView tv3, TextView tvAmount, TextView tvConnectTimes, TextView tvEvaluate
            , TextView tvEvaluateTitle, TextView tvPreAmount, AppCompatTextView tvUnitPrice, BaseLoadView vBaseLoadView
            , BaseTopView vBaseTopView, SmartRefreshLayout vSmartRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.blockEvaluate = blockEvaluate;
        this.btnToChat = btnToChat;
        this.ivAvatar = ivAvatar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvAmount = tvAmount;
        this.tvConnectTimes = tvConnectTimes;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvPreAmount = tvPreAmount;
        this.tvUnitPrice = tvUnitPrice;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vSmartRefresh = vSmartRefresh;
    }

    // fields
    public final Barrier barrier1;
    public final ConstraintLayout blockEvaluate;
    public final AppCompatTextView btnToChat;
    public final ImageView ivAvatar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tvAmount;
    public final TextView tvConnectTimes;
    public final TextView tvEvaluate;
    public final TextView tvEvaluateTitle;
    public final TextView tvPreAmount;
    public final AppCompatTextView tvUnitPrice;
    public final BaseLoadView vBaseLoadView;
    public final BaseTopView vBaseTopView;
    public final SmartRefreshLayout vSmartRefresh;
    // variables
    public ConnectOrderDetailsVm vm;

    // variable setters
    public abstract void setVm(ConnectOrderDetailsVm vm);

    public ConnectOrderDetailsVm getVm() {
        return vm;
    }

    public static OrderDetailsConnectBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsConnectBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds only if the data binding library maps this layout id to a subclass of
        // this type. The layout id here must match the one used in the other inflate overload and
        // in bind.
        return (OrderDetailsConnectBinding) inflateInternal(inflater, R.layout.teacher_activity_order_details_connect, null, false, bindingComponent);
    }

    public static OrderDetailsConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsConnectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // attachToParent is passed straight through, so with true the inflater itself adds the
        // inflated root to root.
        return (OrderDetailsConnectBinding) inflateInternal(inflater, R.layout.teacher_activity_order_details_connect, root, attachToParent, bindingComponent);
    }

    public static OrderDetailsConnectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsConnectBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view. The view must come from this same layout, because the
        // library chooses the binding class by that layout id.
        return (OrderDetailsConnectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.teacher_activity_order_details_connect);
    }
}
