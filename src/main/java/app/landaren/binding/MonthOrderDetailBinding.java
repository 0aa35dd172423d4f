/*
 * Declares the binding base for the month order detail layout. It holds the load view and top bar
 * from that layout, plus two bindable variables: an adapter and a view model. Subclasses implement
 * both setters, and the getters return the stored fields. Every static inflate and bind overload
 * resolves to the same layout resource and casts the result to this type.
 */
package app.landaren.binding;

import android.view.View;

public abstract class MonthOrderDetailBinding extends androidx.databinding.ViewDataBinding {
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    public oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter mCenterAdapter;
    public oms.mmc.liba_bzpp.model.MonthOrderDetailModel mVm;

    public MonthOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
        , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView
    ) {
        // _localFieldCount is the number of observable slots the subclass reserves for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
    }
    public abstract void setMCenterAdapter(oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter MCenterAdapter);
    public oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter getMCenterAdapter() {
        return mCenterAdapter;
    }
    public abstract void setVm(oms.mmc.liba_bzpp.model.MonthOrderDetailModel vm);
    public oms.mmc.liba_bzpp.model.MonthOrderDetailModel getVm() {
        return mVm;
    }

    /**
     * The overloads without a component pass the default binding component from DataBindingUtil
     * and delegate to the deprecated overloads below.
     */
    public static MonthOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MonthOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MonthOrderDetailBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonthOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The result of inflateInternal is cast to this type, which assumes the layout resource
        // produces a binding of this class.
        return (MonthOrderDetailBinding) inflateInternal(inflater, oms.mmc.liba_bzpp.R.layout.lj_bzpp_activity_month_order_detail, root, attachToRoot, component);
    }
    @Deprecated
    public static MonthOrderDetailBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (MonthOrderDetailBinding) inflateInternal(inflater, oms.mmc.liba_bzpp.R.layout.lj_bzpp_activity_month_order_detail, null, false, component);
    }
    @Deprecated
    public static MonthOrderDetailBinding bind(android.view.View view, Object component) {
        // Binds a view that has already been inflated; the cast assumes the view came from this
        // same layout resource.
        return (MonthOrderDetailBinding) bind(component, view, oms.mmc.liba_bzpp.R.layout.lj_bzpp_activity_month_order_detail);
    }
}
