/*
 * Declares the data-binding contract for the order list fragment layout: a load view and a
 * pull-to-refresh container, plus two bindable variables, an item adapter and a list view model.
 * The overloads without a component argument fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads get the binding for this layout from
 * ViewDataBinding and cast it to this type. The variable setters are abstract, so the concrete
 * binding decides how a new adapter or view model reaches the views. The getters only return the
 * stored fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskOrderListVM;

public abstract class AskOrderFragmentBinding extends ViewDataBinding {
    public final BaseLoadView vBaseLoadView;
    public final SmartRefreshLayout vSmartRefresh;

    public ItemAdapter mAdapter;

    public ItemAdapter getMAdapter() {
        return this.mAdapter;
    }

    public AskOrderListVM getVm() {
        return this.mVm;
    }

    public AskOrderListVM mVm;


    public static AskOrderFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static AskOrderFragmentBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Inflates detached, with no parent. The cast throws if the runtime maps this layout to a
        // different binding class.
        return (AskOrderFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_ask_fragment_ask_order, null, false, dataBindingComponent);
    }


    public static AskOrderFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static AskOrderFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // With z true, the runtime attaches the new root to viewGroup during inflation.
        return (AskOrderFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_ask_fragment_ask_order, viewGroup, z, dataBindingComponent);
    }

    public static AskOrderFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMAdapter(ItemAdapter adapter);

    public abstract void setVm(AskOrderListVM askOrderListVM);


    @Deprecated
    public static AskOrderFragmentBinding bind(View view, Object dataBindingComponent) {
        // Binds a view that is already inflated instead of creating a new one.
        return (AskOrderFragmentBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_ask_fragment_ask_order);
    }

    /**
     * The int goes unchanged to ViewDataBinding's constructor, which takes it as the count of
     * observable local fields.
     */
    public AskOrderFragmentBinding(Object obj, View view, int i, BaseLoadView baseLoadView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.vBaseLoadView = baseLoadView;
        this.vSmartRefresh = smartRefreshLayout;
    }
}
