/*
 * Declares the data-binding contract for the bzpp_fragment_rookie_person layout. It holds a load
 * view and a top title view in final fields, plus three variables: a content adapter, a guide
 * adapter and a RookiePersonVM. Each variable has a plain getter over its public field and an
 * abstract setter for a concrete subclass to implement. The inflate and bind overloads all resolve
 * to that layout, with the short forms using DataBindingUtil's default component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookiePersonVM;

public abstract class RookiePersonBinding extends ViewDataBinding {


    public ItemAdapter getContentAdapter() {
        return contentAdapter;
    }

    /**
     * Abstract, so the subclass that stores the adapter decides how it reaches the views.
     */
    public abstract void setContentAdapter(ItemAdapter contentAdapter);

    public ItemAdapter getGuideAdapter() {
        return guideAdapter;
    }

    /**
     * Same ItemAdapter type as the content adapter but a separate variable, so the two can hold
     * different instances.
     */
    public abstract void setGuideAdapter(ItemAdapter guideAdapter);

    public RookiePersonVM getVm() {
        return vm;
    }

    public abstract void setVm(RookiePersonVM vm);
    public final BaseLoadView loadView;
    public final BaseTopView topTitleView;
    /**
     * The views are fixed at construction, and the first three arguments pass straight to
     * ViewDataBinding.
     */
    public RookiePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               BaseLoadView loadView, BaseTopView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadView = loadView;
        this.topTitleView = topTitleView;
    }


    public ItemAdapter contentAdapter;


    public ItemAdapter guideAdapter;


    /**
     * Null until setVm or a direct write assigns it, so getVm() returns null on a fresh binding.
     */
    public RookiePersonVM vm;


    public static RookiePersonBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RookiePersonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RookiePersonBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_person, root, attachToRoot, component);
    }

    @Deprecated
    public static RookiePersonBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and false leave the root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_person, null, false, component);
    }

    public static RookiePersonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RookiePersonBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from bzpp_fragment_rookie_person.
        return (RookiePersonBinding)bind(component, view, R.layout.bzpp_fragment_rookie_person);
    }


}
