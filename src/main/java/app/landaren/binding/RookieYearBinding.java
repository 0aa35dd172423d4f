/*
 * Declares the data-binding contract for the rookie-year fragment layout. It keeps a loading view
 * from that layout and three bound variables: content and guide adapters and a view model. Each
 * variable has an abstract setter, which a concrete subclass implements to store the value and
 * request a rebind, and a getter that returns the stored field. Static inflate and bind helpers
 * create an instance for this fixed layout, using DataBindingUtil's default component unless one
 * is passed.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookieYearVM;

public abstract class RookieYearBinding extends ViewDataBinding {

    /**
     * The only view exposed as a field; it is final and set in the constructor.
     */
    public final BaseLoadView loadView;
    /**
     * The two adapters are separate variables, each set on its own through its own setter.
     */
    public ItemAdapter contentAdapter;
    public ItemAdapter guideAdapter;

    /**
     * The view model is null until setVm is called; binding expressions in the layout read from
     * it.
     */
    public RookieYearVM vm;

    /**
     * Forwards the component, root and observed field count to ViewDataBinding, then keeps the
     * loading view.
     */
    public RookieYearBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseLoadView loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
    }

    public abstract void setContentAdapter(ItemAdapter contentAdapter);

    public ItemAdapter getContentAdapter() {
        return contentAdapter;
    }

    public abstract void setGuideAdapter(ItemAdapter guideAdapter);

    public ItemAdapter getGuideAdapter() {
        return guideAdapter;
    }

    public abstract void setVm(RookieYearVM vm);

    public RookieYearVM getVm() {
        return vm;
    }

    /**
     * The root argument supplies layout params; the view is added to it only when attachToParent
     * is true.
     */
    public static RookieYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RookieYearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_year, root, attachToParent, component);
    }

    public static RookieYearBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RookieYearBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_year, null, false, component);
    }

    public static RookieYearBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RookieYearBinding bind(View view, Object component) {
        return (RookieYearBinding)ViewDataBinding.bind(component, view, R.layout.bzpp_fragment_rookie_year);
    }
}
